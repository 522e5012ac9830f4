/*
 * Reports build details for the app. `getInstance` creates the object on its first call and keeps
 * the context from that call. `init` reads the package info, which `buildVersion` and
 * `buildNumber` need, so those two require `init` first. `buildDate` and `buildRevision` only read
 * string resources.
 */
package com.obvefen.utils.lib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvefen.R;
import com.obvefen.utils.BWLogger;

public class BWVersion {

	
	private static BWVersion version;
	
	private static Context context;
	
	private static PackageInfo pInfo;
	
	public static BWVersion getInstance(Context ctx) {
		if(version == null) {
			context = ctx;
			version = new BWVersion();
		}
		return version;
	}
	
	public void init() {
		try {
			// If the package lookup fails, `pInfo` keeps its old value, which is null after
			// `clear`. `buildVersion` and `buildNumber` then throw a `NullPointerException`.
			pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			BWLogger.error("Error build version: ", e);
		}
	}
	
	public void clear() {
		pInfo = null;
		// The context is kept. The next `getInstance` replaces it, and `init` must run again.
		version = null;
	}
	
	public static String buildVersion() {
		return pInfo.versionName;
	}
	
	public static String buildDate() {
		return context.getResources().getString(R.string.build_data);
	}
	
	public static String buildNumber() {
		// Converts the integer `versionCode` to text, so 42 becomes `"42"`.
		return String.valueOf(pInfo.versionCode);
	}
	
	public static String buildRevision() {
		return context.getResources().getString(R.string.build_revision);
	}
	
}
