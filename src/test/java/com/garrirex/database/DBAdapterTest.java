package com.garrirex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import com.garrirex.KeptFiles;
import com.garrirex.bean.GpsInfoBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest
{
	@Rule
	public final KeptFiles files = new KeptFiles();

	private static ContentValues fix(double latitude, double longitude, String datetime)
	{
		ContentValues cv = new ContentValues();
		cv.put("latitude", latitude);
		cv.put("longitude", longitude);
		cv.put("datetime", datetime);
		return cv;
	}

	private static int count(Cursor c)
	{
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void fixesAreStoredSentAndDropped()
	{
		new File(DBAdapter.DATABASE_NAME).delete();
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		db.insertIntoGpsTable(fix(18.5204303, 73.8567437, "2026-12-16 10:00:00"));
		db.insertIntoGpsTable(fix(18.5301, 73.8612, "2026-12-16 10:00:30"));

		assertEquals(1, count(db.checkRecord(18.5204303, 73.8567437, "2026-12-16 10:00:00")));
		assertEquals(0, count(db.checkRecord(18.5204303, 73.8567437, "2026-12-16 10:01:00")));

		Cursor c = db.getGpsTableData();
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("2026-12-16 10:00:00", c.getString(c.getColumnIndex("datetime")));
		c.close();

		GpsInfoBean sent = new GpsInfoBean();
		sent.setLatitude(18.5204303);
		sent.setLongitude(73.8567437);
		sent.setDatetime("2026-12-16 10:00:00");
		ArrayList<GpsInfoBean> list = new ArrayList<GpsInfoBean>();
		list.add(sent);
		db.updateFlagDB(list);
		c = db.getGpsTableData();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("2026-12-16 10:00:30", c.getString(c.getColumnIndex("datetime")));
		c.close();

		db.deleteRecords();
		assertEquals(0, count(db.checkRecord(18.5204303, 73.8567437, "2026-12-16 10:00:00")));
		assertEquals(1, count(db.checkRecord(18.5301, 73.8612, "2026-12-16 10:00:30")));
		db.close();
		assertTrue(new File(DBAdapter.DATABASE_NAME).exists());
	}
}
