/*
 * Stand-in for the Samsung Apps licence library (com.samsung.zirconia). The Samsung licence server
 * cannot be reached here, so every check answers licenseCheckedAsInvalid.
 */
package com.samsung.zirconia;

import android.content.Context;

public class Zirconia {

	private final Context context;
	private LicenseCheckListener listener;

	public Zirconia(Context context) {
		this.context = context;
	}

	public void setLicenseCheckListener(LicenseCheckListener listener) {
		this.listener = listener;
	}

	public void checkLicense(boolean checkOnline, boolean useCache) {
		if (listener != null) {
			listener.licenseCheckedAsInvalid();
		}
	}
}
