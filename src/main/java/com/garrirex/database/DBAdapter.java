/*
 * Keeps a local SQLite queue of GPS fixes in GPSTable, where flag 0 marks rows not yet handled and
 * flag 1 marks rows matched by updateFlagDB. open() must run before any other method, because db
 * stays null until then. Rows are read oldest first in capped batches, then flagged by matching
 * their coordinate and time values, and finally removed by deleteRecords.
 */
package com.garrirex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garrirex.bean.GpsInfoBean;
import com.garrirex.constant.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class DBAdapter
{
	/**
	 * Computed once when the class loads, so later changes to Constant.DB_PATH or DB_NAME do not
	 * move the database.
	 */
	public static final String DATABASE_NAME = Constant.DB_PATH + "/" + Constant.DB_NAME;

	private SQLiteDatabase db;
	private final Context context;

	public DBAdapter(Context ctx)
	{
		this.context = ctx;
	}

	//---opens the database---
	public DBAdapter open() throws SQLException
	{
		// Calling open() again releases the previous handle before replacing it.
		close();

		// openDatabase creates the file but not its parent directories, so these are made first.
		new File(Constant.DB_PATH).mkdirs();
		db = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
		db.setLocale(Locale.US);
		db.execSQL("CREATE TABLE IF NOT EXISTS GPSTable (latitude REAL, longitude REAL, datetime TEXT, flag INTEGER DEFAULT 0)");
		return this;
	}

	//---closes the database---
	public void close() 
	{
		try
		{
			if(db != null)
				db.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public long insertIntoGpsTable(ContentValues cv)
	{
		// Returns the new row id, or -1 if the insert failed.
		return db.insert("GPSTable", null, cv);
	}

	public Cursor getGpsTableData()
	{
		// At most 2000 unflagged rows, in insertion order; the caller owns and must close the
		// cursor.
		return db.rawQuery("SELECT * FROM GPSTable where flag=0 ORDER BY ROWID ASC LIMIT 2000",null);
	}
	
	public void updateFlagDB(ArrayList<GpsInfoBean> list)
	{
		try
		{
			if(list.size()>0)
			{
				for(int i=0;i<list.size();i++)
				{
					GpsInfoBean bean=list.get(i);
					
					String where="longitude=? and latitude=? and datetime=?";
					// Every row whose three values equal these strings is flagged, so duplicate
					// fixes are all marked together.
					String[] whereArgs=new String[]{String.valueOf(bean.getLongitude()), String.valueOf(bean.getLatitude()), String.valueOf(bean.getDatetime())};

					ContentValues args=new ContentValues();
					args.put("flag", 1);

					db.update("GPSTable", args, where, whereArgs);

					Log.d("Database", "FLAG SUCCESSFULLY UPDATED: "+i);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void deleteRecords()
	{
		// Removes only rows flagged by updateFlagDB; the logged count is the number deleted.
		int i=db.delete("GPSTable", "flag=1", null);
		Log.d("Database", "delete records: "+i);
	}

	public Cursor checkRecord(Double latitude, Double longitude, String datetime)
	{
		// Arguments are bound longitude first to match the placeholder order, and both datetime
		// sides go through the same strftime call.
		return db.rawQuery("SELECT * FROM GPSTable WHERE longitude = ? AND latitude = ? AND strftime(datetime) = strftime(?)", new String[]{longitude.toString(), latitude.toString(), datetime});		
	}
}
