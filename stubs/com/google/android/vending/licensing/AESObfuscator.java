/*
 * Stand-in for the Google Play licensing library (com.google.android.vending.licensing). It only
 * keeps what the licence policy would be keyed with; this stand-in stores no licence answer.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

	private final byte[] salt;
	private final String applicationId;
	private final String deviceId;

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
		this.salt = salt;
		this.applicationId = applicationId;
		this.deviceId = deviceId;
	}
}
