/*
 * Returns a ConnectionUtility only when wifi or mobile data is connected, otherwise null, and logs
 * the outcome to both logcat and the date-wise log file.
 */
package com.garrirex.utility;

import android.content.Context;
import android.util.Log;

public class ConnectionUtility
{
	Context ctxt;

	public static ConnectionUtility create_connection(String Url, Context cts)
	{
		if(!check_network.isNetworkAvailable(cts))
		{
			FileUtillity.print("\nInternet not available");
			Log.d("Connection", "create_connection network not available");
			return null;
		}
		else
		{
			FileUtillity.print("\nInternet available");
			Log.d("Connection", "create_connection network  available");
			return new ConnectionUtility(Url,cts);
		}
	}

	private ConnectionUtility(String Url, Context cts)
	{
		ctxt=cts;
	}  
}
