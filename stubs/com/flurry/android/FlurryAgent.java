/*
 * Stand-in for the Flurry analytics library (com.flurry.android.FlurryAgent). Nothing leaves the
 * machine: events logged during a session, while event logging is on, are kept in a list.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

	/** Events logged so far, in order. */
	public static final List<String> events = new ArrayList<String>();

	private static Context session;
	private static boolean logEvents = true;

	public static void onStartSession(Context context, String apiKey) {
		session = context;
	}

	public static void onEndSession(Context context) {
		session = null;
	}

	public static void setLogEvents(boolean enabled) {
		logEvents = enabled;
	}

	public static void onEvent(String eventId) {
		if (session != null && logEvents) {
			events.add(eventId);
		}
	}
}
