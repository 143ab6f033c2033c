package com.garrirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command: Robolectric, as Android, launches the manifest's launcher activity and this prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@SuppressWarnings("unchecked")
	public static TextView launch() throws Exception
	{
		Context ctx = RuntimeEnvironment.getApplication();
		Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start() throws Exception
	{
		new java.io.File("/sdcard").mkdirs();
		System.out.println(launch().getText());
	}
}
