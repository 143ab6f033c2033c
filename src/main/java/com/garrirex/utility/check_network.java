/*
 * Reports whether a wifi or mobile network is connected; no other network type is checked, and a
 * null NetworkInfo counts as disconnected.
 */
package com.garrirex.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class check_network 
{
	/**
	 * Holds the most recent result, overwritten on every call.
	 */
	private static boolean isNetwokAvailable;

	public static boolean isNetworkAvailable(Context ctx)
	{
		ConnectivityManager connectionManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if((wifiInfo!=null && wifiInfo.isConnected()) || (mobileInfo!=null && mobileInfo.isConnected()))
				isNetwokAvailable=true;
		else
			isNetwokAvailable=false;

		return isNetwokAvailable;
	}

}
