package com.garrirex;

import com.garrirex.constant.Constant;
import com.garrirex.database.DBAdapter;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Makes /sdcard where it is missing and, after the test, puts back every file the app touches as it was. */
public class KeptFiles extends ExternalResource
{
	private static final byte[] FOLDER = new byte[0];
	private final Map<File, byte[]> kept = new LinkedHashMap<File, byte[]>();

	public static File dayLog()
	{
		return new File(Constant.LOG_DIRECTORY, new SimpleDateFormat("ddMMyyyy").format(new Date()));
	}

	public static String lastLogLine() throws Exception
	{
		List<String> lines = Files.readAllLines(dayLog().toPath());
		return lines.get(lines.size() - 1).trim();
	}

	public static void writeMs2(String line) throws Exception
	{
		Files.write(new File("/sdcard/MS2.dat").toPath(), line.getBytes("utf8"));
	}

	@Override
	protected void before() throws Exception
	{
		String db = DBAdapter.DATABASE_NAME;
		for (String path : new String[]{"/sdcard", "/sdcard/MS2.dat", Constant.LOG_DIRECTORY, dayLog().getPath(),
				"/data", "/data/data", "/data/data/com.garrirex", Constant.DB_PATH, db, db + "-journal"})
		{
			File f = new File(path);
			kept.put(f, !f.exists() ? null : f.isDirectory() ? FOLDER : Files.readAllBytes(f.toPath()));
		}
		new File("/sdcard").mkdirs();
	}

	@Override
	protected void after()
	{
		List<File> files = new ArrayList<File>(kept.keySet());
		Collections.reverse(files);
		for (File f : files)
		{
			byte[] bytes = kept.get(f);
			try
			{
				if (bytes == null)
					f.delete();
				else if (bytes != FOLDER)
					Files.write(f.toPath(), bytes);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
