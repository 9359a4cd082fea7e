package com.nortetor.shabda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {
	
	private static final String TAG = NetworkUtils.class.getSimpleName();

	/**
	 * Returns false only when there is no active network. Any active network returns true,
	 * connected or not.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager connectivityManage = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManage.getActiveNetworkInfo();

		if (networkInfo == null) {
			Log.d(TAG, "no internet connection");
			return false;
		} else {
			if (networkInfo.isConnected()) {
				Log.d(TAG, " internet connection available...");
				return true;
			} else {
				Log.d(TAG, " internet connection");
				return true;
			}

		}

	}

}
