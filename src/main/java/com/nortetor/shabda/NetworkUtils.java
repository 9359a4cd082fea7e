/*
 * Answers whether the device has an active, connected network, logging each outcome under the
 * class name; MainActivity checks it before loading ads.
 */
package com.nortetor.shabda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {
	
	private static final String TAG = NetworkUtils.class.getSimpleName();

	/**
	 * Returns true only when there is an active network and it is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager connectivityManage = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means no active network. A network that is present but not connected also
		// counts as offline.
		NetworkInfo networkInfo = connectivityManage.getActiveNetworkInfo();

		if (networkInfo == null) {
			Log.d(TAG, "no internet connection");
			return false;
		} else {
			if (networkInfo.isConnected()) {
				Log.d(TAG, " internet connection available...");
				return true;
			} else {
				Log.d(TAG, " internet connection not connected");
				return false;
			}

		}

	}

}
