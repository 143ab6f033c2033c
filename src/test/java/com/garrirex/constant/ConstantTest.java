package com.garrirex.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garrirex.KeptFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest
{
	@Rule
	public final KeptFiles files = new KeptFiles();

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void deviceIdIsNamedAfterThePhonesIdAndKept() throws Exception
	{
		TelephonyManager phone = ctx.getSystemService(TelephonyManager.class);
		shadowOf(phone).setDeviceId("356938035643809");
		String id = Constant.getDeviceId(ctx);
		assertEquals(UUID.nameUUIDFromBytes("356938035643809".getBytes("utf8")).toString(), id);
		assertEquals(id, Constant.UID);

		shadowOf(phone).setDeviceId("another phone");
		assertEquals(id, Constant.getDeviceId(ctx));
	}

	@Test
	public void deviceIdIsRandomWhenThePhoneHasNone()
	{
		assertEquals(4, UUID.fromString(Constant.getDeviceId(ctx)).version());
	}

	@Test
	public void serverAddressAndWorkerComeFromMs2() throws Exception
	{
		KeptFiles.writeMs2("LocalHost#Asha");
		assertEquals("http://localhost", Constant.getIPFromFile(ctx));
		assertEquals("Asha", Constant.getWorkerNameFromFile());

		new File("/sdcard/MS2.dat").delete();
		assertEquals("http://localhost", Constant.getIPFromFile(ctx));
		assertEquals("", Constant.getWorkerNameFromFile());
	}

	@Test
	public void serverAddressRules() throws Exception
	{
		KeptFiles.writeMs2("HTTPS://Host:8080#north#Ravi");
		assertEquals("https://host:8080", Constant.getIPFromFile(ctx));
		assertEquals("Ravi", Constant.getWorkerNameFromFile());

		KeptFiles.writeMs2("localhost");
		assertEquals("", Constant.getIPFromFile(ctx));
		for (File fd : new File("/proc/self/fd").listFiles())
			assertFalse(fd.getCanonicalPath().equals(new File("/sdcard/MS2.dat").getCanonicalPath()));
	}

	@Test
	public void pushIdsAndGpsStatusAreKept()
	{
		assertEquals("", Constant.getRegistrationIdFromPref(ctx));
		assertEquals("", Constant.getSenderIdFromPref(ctx));
		assertEquals("OFF", Constant.getGPSStatusFromPref(ctx));

		Constant.setRegistrationIdPref("reg-1", ctx);
		Constant.setSenderIdPref("sender-1", ctx);
		Constant.setGPSStatusPref("ON", ctx);
		assertEquals("reg-1", Constant.getRegistrationIdFromPref(ctx));
		assertEquals("sender-1", Constant.getSenderIdFromPref(ctx));
		assertEquals("ON", Constant.getGPSStatusFromPref(ctx));
	}

	@Test
	public void deviceInfoNamesOsMakerModelAndVersion()
	{
		ShadowBuild.setVersionRelease("15");
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setModel("T1");
		assertEquals("O15_DAcme_MT1_B9_V1.14", Constant.getDeviceInfo());
	}
}
