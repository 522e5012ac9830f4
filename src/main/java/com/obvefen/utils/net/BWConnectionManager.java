/*
 * Reports whether a mobile or Wi-Fi network is connected, through one shared ConnectivityManager.
 */
package com.obvefen.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BWConnectionManager {

	private static BWConnectionManager instance;

	/**
	 * Set only on the first getInstance call, before the constructor reads it; contexts passed
	 * later are ignored.
	 */
	private static Context context;

	private ConnectivityManager connectivityManager;

	private BWConnectionManager() {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static BWConnectionManager getInstance(Context context) {
		if (instance == null) {
			BWConnectionManager.context = context;
			instance = new BWConnectionManager();
		}
		return instance;
	}

	public boolean isWIFINetworkAvailable() {

		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return ((wifiInfo != null) && (wifiInfo.getState() == NetworkInfo.State.CONNECTED));
	}

	public boolean isMobileNetworkAvailable() {

		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		return ((mobileInfo != null) && (mobileInfo.getState() == NetworkInfo.State.CONNECTED));
	}

	/**
	 * Only the mobile and Wi-Fi types are checked, so any other connected network counts as
	 * unavailable, and a missing NetworkInfo also counts as not connected.
	 */
	public boolean isInternetAvailable() {
		return isMobileNetworkAvailable() || isWIFINetworkAvailable();
	}
}
