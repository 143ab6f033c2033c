package com.garrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrirex.database.DBAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Rule
	public final KeptFiles files = new KeptFiles();

	@Test
	public void launcherShowsWorkerAndServerAndMakesTheStore() throws Exception
	{
		assertEquals("com.garrirex", RuntimeEnvironment.getApplication().getPackageName());
		KeptFiles.writeMs2("localhost#Asha");
		new File(DBAdapter.DATABASE_NAME).delete();

		String text = AppStart.launch().getText().toString();
		assertTrue(text, text.contains("Asha"));
		assertTrue(text, text.contains("http://localhost"));
		assertTrue(new File(DBAdapter.DATABASE_NAME).exists());
		assertEquals("Internet available", KeptFiles.lastLogLine());
	}
}
