/*
 * Holds app-wide server paths, storage locations and shared state, and wraps the SharedPreferences
 * files that keep the device id, push registration and sender ids, server address and GPS status.
 * Each setter and getter pair uses the same preference file and key, so what one writes is what
 * its partner reads. The server address comes from the first line of /sdcard/MS2.dat. That address
 * is copied into preferences, which are read instead when the file is absent, and the same line
 * also supplies the worker name. Failures are caught and logged, and the method then returns its
 * empty default or whatever it had already read.
 */
package com.garrirex.constant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garrirex.bean.GpsInfoBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.UUID;

public class Constant
{
	public static final String PACKAGE_NAME = "com.gpstracking";
	public static final String STRING_ACTION = PACKAGE_NAME + ".STRING_ACTION";
	public static final String STRING_EXTRA = PACKAGE_NAME + ".STRING_EXTRA";

	public static String IP;
	public static String SERVER_URL = "";
	public static String SERVER_PATH = "/published/msm2/MapDataAndr.asmx/MapGeoLoc";
	public static String DB_PATH = "/data/data/com.garrirex/database";
	public static String DB_NAME = "tracker.sqlite";
	public static String LOG_URL = "/published/msm2/IOSLog.asmx/IOSGetLog";
	
	public static String GCM_REGISTRATION_TO_SERVER_URL = "/published/msm2/DeviceRegistration.asmx/RegisterDevice";	
	public static String PING_CALLBACK_URL = "/published/msm2/DeviceRegistration.asmx/PingResponseFromDevice";

	public static String LOG_DIRECTORY = "/sdcard/msgpslog";
	/**
	 * Static, so the list lives as long as the process and is shared by every class that touches
	 * it.
	 */
	public static ArrayList<GpsInfoBean> list_gpsinfo = new ArrayList<GpsInfoBean>();
	
	/**
	 * Stays "0" until getDeviceId generates a new id; a stored id is returned without updating
	 * this field.
	 */
	public static String UID =  "0";
	
	public interface NOTIFICATION_ID
	{
		int FOREGROUND_SERVICE = 101;
	}

	/**
	 * Returns the id saved in preferences if one exists. Otherwise it builds a name-based UUID
	 * from the telephony device id, so the same device id always gives the same UUID, or a random
	 * UUID when that id is null, then saves and returns it. Any exception is printed and the
	 * method returns whatever was read before it, often the empty string.
	 */
	@SuppressLint("CommitPrefEdits")
	public static String getDeviceId(Context con)
	{
		String mDeviceID="";
		try
		{
			SharedPreferences local_pref = con.getSharedPreferences("GETLOCATION_DEVICEID_PREF", Context.MODE_PRIVATE);
			mDeviceID= local_pref.getString("DEVICE_ID", "");
			if(mDeviceID.equals(""))
			{	
				UUID uuid;
				final TelephonyManager tManager = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
				final String tmDevice;

				tmDevice = tManager.getDeviceId();

				if(tmDevice !=null)
					uuid = UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8"));
					else
						uuid = UUID.randomUUID();

					Log.d("Constant", "uid: "+uuid);
	
					Constant.UID=uuid.toString();
					mDeviceID= uuid.toString();
					SharedPreferences.Editor edit=local_pref.edit();
					edit.putString("DEVICE_ID", mDeviceID);
					// commit writes synchronously, so the new id is on disk before the method
					// returns.
					edit.commit();					
				}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return mDeviceID;
	}

	public static String getRegistrationIdFromPref(Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("registrationIdPref", Context.MODE_PRIVATE);
		return myPrefs.getString("GCM_REGISTRATION_ID", "");
	}

	public static void setRegistrationIdPref(String id, Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("registrationIdPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("GCM_REGISTRATION_ID", id);
		prefsEditor.commit();
	}
	
	public static String getSenderIdFromPref(Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("senderIdPref", Context.MODE_PRIVATE);
		return myPrefs.getString("GCM_SENDER_ID", "");
	}

	public static void setSenderIdPref(String id, Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("senderIdPref", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("GCM_SENDER_ID", id);
		
		// commit's boolean tells whether the write reached storage; it is only logged, never
		// returned.
		if(prefsEditor.commit())
			Log.d("Constant", "GCM_SENDER_ID set");
		else
			Log.d("Constant", "GCM_SENDER_ID not set");
	}

	/**
	 * Reads the first line of /sdcard/MS2.dat and returns the text after its last '#', or "" when
	 * the file is missing, empty or unreadable.
	 */
	@SuppressLint("SdCardPath")
	public static String getWorkerNameFromFile()
	{
		String name = "";
		try
		{
			File f = new File("/sdcard/MS2.dat");
			if (f.exists())
			{
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
				String line = br.readLine();
				Log.d("Constant", "MS2.dat content: "+line);
				
				if (line != null)
				{                      
				   // With line "host#abc" the name is "abc"; with no '#' lastIndexOf gives -1, so
				   // +1 yields 0 and the whole line is returned.
				   name = line.substring(line.lastIndexOf("#") + 1);
				}
				br.close();
			}
			else
				Log.d("Constant", "MS2.dat not exist");

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
		
		Log.d("Constant", "Name from file: "+name);
		return name;
	}	
	
	@SuppressLint("SdCardPath")
	public static String getIPFromFile(Context ctx)
	{
		String ip = "";
		try
		{
			File f = new File("/sdcard/MS2.dat");
			if (f.exists())
			{
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)));
				try
				{
					String line = br.readLine();
					
					if (line != null)
					{                      
					   // With "host#abc" this gives "host". Without a '#' indexOf returns -1,
					   // substring throws, the catch leaves ip as "" and nothing is cached.
					   ip = line.substring(0, line.indexOf("#"));
					}
				}
				finally
				{
					br.close();
				}
				
				// Caches the raw value before lower-casing and prefixing; an existing file with an
				// empty first line caches "".
				setIpPref(ip, ctx);
			}
			else
			{
				Log.d("Constant", "MS2.dat not exist ip from  pref");
				ip = ctx.getSharedPreferences("SERVER_URL", Context.MODE_PRIVATE).getString("IP", "");
			}
			
			if(!ip.equals(""))
			{
				ip = ip.toLowerCase();
				if((!ip.startsWith("http://")) && (!ip.startsWith("https://")))
					ip = "http://" + ip;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		Log.d("Constant", "getIPFromFile: "+ip);
		return ip;
	}
	
	public static void setIpPref(String ip, Context ctx)
	{ 
		SharedPreferences ip_pref = ctx.getSharedPreferences("SERVER_URL", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = ip_pref.edit();
		prefsEditor.putString("IP", ip);
		prefsEditor.commit();
		Log.d("Constant", "setIpPref: "+ip);
	}
	
	public static void setGPSStatusPref(String status, Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("GPS_STATUS", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = myPrefs.edit();
		prefsEditor.putString("STATUS", status);
		
		if(prefsEditor.commit())
			Log.d("Constant", "GPS_STATUS set");
		else
			Log.d("Constant", "GPS_STATUS not set");
	}
	
	public static String getGPSStatusFromPref(Context ctx)
	{
		SharedPreferences myPrefs = ctx.getSharedPreferences("GPS_STATUS", Context.MODE_PRIVATE);
		// "OFF" is returned until setGPSStatusPref has stored a value.
		return myPrefs.getString("STATUS", "OFF");
	}

	public static String getDeviceInfo()
	{
		String androidOS = Build.VERSION.RELEASE;
		String manuf = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Fixed values written into the string; they are not read from the installed package.
		int versionCode = 9;
		String versionName = "1.14";
		StringBuffer info = new StringBuffer();		
		// For release 10, manufacturer M1 and model T2 this yields "O10_DM1_MT2_B9_V1.14".
		info.append("O"+androidOS+"_D"+manuf+"_M"+model+"_B"+versionCode+"_V"+versionName);
		Log.d("Constant", "getDeviceInfo: "+info.toString());
		return info.toString();
	}
}
