package com.garrirex.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrirex.KeptFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest
{
	@Rule
	public final KeptFiles files = new KeptFiles();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void connectionIsMadeOnlineAndRefusedOffline() throws Exception
	{
		assertTrue(check_network.isNetworkAvailable(ctx));
		assertNotNull(ConnectionUtility.create_connection("http://localhost/x", ctx));
		assertEquals("Internet available", KeptFiles.lastLogLine());

		ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertFalse(check_network.isNetworkAvailable(ctx));
		assertNull(ConnectionUtility.create_connection("http://localhost/x", ctx));
		assertEquals("Internet not available", KeptFiles.lastLogLine());

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(check_network.isNetworkAvailable(ctx));
	}

	@Test
	public void printAppendsATimedLineToTheDaysFile() throws Exception
	{
		FileUtillity.print("fix sent");
		FileUtillity.print("second");
		List<String> lines = Files.readAllLines(KeptFiles.dayLog().toPath());
		assertTrue(lines.get(lines.size() - 2).trim().matches("\\d{4}/\\d{1,2}/\\d{1,2} \\d\\d:\\d\\d:\\d\\d#\\S+----fix sent"));
		assertTrue(lines.get(lines.size() - 1).trim().endsWith("----second"));
	}

	@Test
	public void dateIsWrittenInFullAndTimeInTwoDigits()
	{
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try
		{
			assertEquals("2026/3/5 07:08:09#UTC", FileUtillity.get_date_and_time(1772694489000L));
		}
		finally
		{
			TimeZone.setDefault(zone);
		}
	}
}
