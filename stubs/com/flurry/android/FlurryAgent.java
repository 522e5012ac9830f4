/*
 * Stand-in for the Flurry analytics library (com.flurry.android.FlurryAgent). Nothing leaves the
 * machine: events logged during a session are kept in a list.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class FlurryAgent {

	/** Events logged so far, in order. */
	public static final List<String> events = new ArrayList<String>();

	private static Context session;

	public static void onStartSession(Context context, String apiKey) {
		session = context;
	}

	public static void onEndSession(Context context) {
		session = null;
	}

	/** A timed event is kept like any other: its duration is not measured here. */
	public static void logEvent(String eventId, boolean timed) {
		if (session != null) {
			events.add(eventId);
		}
	}
}
