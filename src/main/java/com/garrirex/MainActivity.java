package com.garrirex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garrirex.constant.Constant;
import com.garrirex.database.DBAdapter;
import com.garrirex.utility.ConnectionUtility;

public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Constant.IP = Constant.getIPFromFile(this);
		String deviceId = Constant.getDeviceId(this);
		new DBAdapter(this).open().close();
		ConnectionUtility.create_connection(Constant.IP + Constant.SERVER_PATH, this);

		TextView text = new TextView(this);
		text.setText("Worker: " + Constant.getWorkerNameFromFile()
				+ "\nServer: " + Constant.IP
				+ "\nDevice id: " + deviceId
				+ "\nGPS: " + Constant.getGPSStatusFromPref(this)
				+ "\nDevice: " + Constant.getDeviceInfo());
		setContentView(text);
	}
}
