/*
 * Stand-in for the Google Play licensing library (com.google.android.vending.licensing): the policy
 * that would keep the licence server's answers. Nothing is kept: the stand-in server always refuses.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

	/** Reason given for every refusal. */
	public static final int NOT_LICENSED = 1;

	private final Context context;
	private final AESObfuscator obfuscator;

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
		this.context = context;
		this.obfuscator = obfuscator;
	}
}
