/*
 * Thin wrappers over android.util.Log that tag every debug, error and info message with the fixed
 * TAG, so one logcat filter catches them all.
 */
package com.obvefen.utils;

import android.util.Log;

public class BWLogger {

	public static final String TAG = "ObveFen";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void debug(String msg, Throwable tr) {
		Log.d(TAG, msg, tr);
	}

	public static void error(String msg) {
		Log.e(TAG, msg);
	}

	public static void error(String msg, Throwable tr) {
		Log.e(TAG, msg, tr);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}
}
