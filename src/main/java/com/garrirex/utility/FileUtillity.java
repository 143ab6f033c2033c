/*
 * Appends timestamped lines to a per-day log file under /sdcard/msgpslog, named by the current
 * date in ddMMyyyy form, and creates the directory and file when missing. Each line's prefix comes
 * from get_date_and_time, which uses local calendar fields with two-digit time padding and appends
 * the short time-zone name.
 */
package com.garrirex.utility;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FileUtillity
{

	@SuppressLint("SdCardPath")
	public static void print(String str)
	{
		long time = System.currentTimeMillis();

		try
		{
			String dirPath = "/sdcard/msgpslog";
			File dir = new File(dirPath);
			if (!dir.exists())
			{   
				// mkdir creates only the last path level, so /sdcard must already exist for the
				// directory to appear.
				if (dir.mkdir())   
					  Log.d("File Utility", "DateWiseFile Directory is created!");   
				  else
					  Log.d("File Utility", "DateWiseFile Failed to create directory!");
			}

			String format = "dd-MM-yyyy";   
			DateFormat dateFormatter = new SimpleDateFormat(format);   
			String date = dateFormatter.format(new Date(time)).replace("-", "");
			Log.d("File Utility", "DateWiseFile Formated current date: "+date);
			File file = new File(dir, date);   

			if(!file.exists())
				Log.d("File Utility", "DateWiseFile "+date+" file not exist hence create: "+file.createNewFile());
			else
				Log.d("File Utility", "DateWiseFile "+date+" file  exist");

			// Opened in append mode so earlier lines are kept; the writer is opened and closed on
			// every call.
			FileWriter f_writer = new FileWriter(file, true);
			BufferedWriter bos=new BufferedWriter(f_writer);

			bos.append(get_date_and_time(time) + "----" + str + "                        ");
			bos.newLine();
			bos.flush();
			bos.close();
			Log.d("File Utility", "DateWiseFile write successfully");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static String get_date_and_time(long timestamp)
	{
		String str_time, str_date;
		Date calldate = new Date(timestamp);
		// Date.getYear counts from 1900 and getMonth from 0, hence the offsets; the day and month
		// are left unpadded.
		str_date = calldate.getYear() + 1900 + "/" + (calldate.getMonth() + 1) + "/" + calldate.getDate();
		str_time = FileUtillity.convert_into_two_digit(calldate.getHours()) + ":" + FileUtillity.convert_into_two_digit(calldate.getMinutes()) + ":"+ FileUtillity.convert_into_two_digit(calldate.getSeconds());
		Calendar cal = Calendar.getInstance();
		// The zone name comes from the default time zone, formatted in US English as a short,
		// non-daylight name.
		return str_date + " " + str_time+"#"+cal.getTimeZone().getDisplayName(false, TimeZone.SHORT, Locale.US);
	}

	public static String convert_into_two_digit(int number)
	{
		String num = number + "";
		// 9 becomes "09" while 10 stays "10".
		if (number <= 9)
			num = "0" + num;
		return num;
	}
}
