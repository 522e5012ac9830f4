/*
 * Stores two long content sizes in a private SharedPreferences file; each value is written by one
 * setter and read back by its matching getter, which uses the same key.
 */
package com.obvefen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BWPreferencesManager {
	
	private static final String PREFS_NAME = "ObveFenPreferences";
	
	private static final String TO_SERVER_CONTENT_SIZE = "toSeverContentSizeKey";
	private static final String TO_DEVICE_CONTENT_SIZE = "toDeviceContentSizeKey";
	
	private static BWPreferencesManager instance;
	
	private SharedPreferences preferences;
	
	/**
	 * Lazily creates one shared instance from the first context; the constructor stays public, so
	 * separate instances over the same file can also be made.
	 */
	public static BWPreferencesManager getInstance(Context context) {

		if (instance == null) {
			instance = new BWPreferencesManager(context);
		}

		return instance;
	}
	
	public BWPreferencesManager(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
	
	public void setDeviceContentSize(long deviceSize) {
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(TO_SERVER_CONTENT_SIZE, deviceSize);
		// commit() writes synchronously, and its success flag is not read.
		editor.commit();
	}
	
	public long getDeviceContentSize() {
		
		// Returns 0 until the matching setter has run.
		return preferences.getLong(TO_SERVER_CONTENT_SIZE, 0);
	}
	
	public void setServerContentSize(long deviceSize) {
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(TO_DEVICE_CONTENT_SIZE, deviceSize);
		editor.commit();
	}
	
	public long getServerContentSize() {
		
		return preferences.getLong(TO_DEVICE_CONTENT_SIZE, 0);
	}

}
