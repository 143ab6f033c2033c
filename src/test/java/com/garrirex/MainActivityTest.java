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
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Rule
	public final KeptFiles files = new KeptFiles();

	@Test
	public void launcherShowsWorkerAndServerAndMakesTheStore() throws Exception
	{
		assertEquals("com.garrirex", RuntimeEnvironment.getApplication().getPackageName());
		Files.write(new File("/sdcard/MS2.dat").toPath(), "localhost#Asha".getBytes("utf8"));
		new File(DBAdapter.DATABASE_NAME).delete();

		String text = AppStart.launch().getText().toString();
		assertTrue(text, text.contains("Asha"));
		assertTrue(text, text.contains("http://localhost"));
		assertTrue(new File(DBAdapter.DATABASE_NAME).exists());
		List<String> log = Files.readAllLines(KeptFiles.dayLog().toPath());
		assertEquals("Internet available", log.get(log.size() - 1).trim());
	}
}
