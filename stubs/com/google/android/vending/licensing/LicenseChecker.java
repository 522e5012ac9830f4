/*
 * Stand-in for the Google Play licensing library (com.google.android.vending.licensing). The Google
 * Play licence server cannot be reached here, so this checker always refuses: whatever the key,
 * salt, device or date, checkAccess answers dontAllow.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	private final Context context;
	private final ServerManagedPolicy policy;
	private final String publicKey;

	public LicenseChecker(Context context, ServerManagedPolicy policy, String encodedPublicKey) {
		this.context = context;
		this.policy = policy;
		this.publicKey = encodedPublicKey;
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow(ServerManagedPolicy.NOT_LICENSED);
	}

	public synchronized void onDestroy() {
	}
}
