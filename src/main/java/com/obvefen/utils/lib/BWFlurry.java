package com.obvefen.utils.lib;

import android.content.Context;

import com.obvefen.utils.BWLogger;
import com.flurry.android.FlurryAgent;

/**
 * There was jobs with Flurry library:
 * 1) Initialization and destroying according to the app state(onStart() and onStop()).
 * 2) Sending statistics about certain event.
 * For this we have class BWFlurry.
 * 
 *
 */
public class BWFlurry {

	/**
	 * BWFlurry singleton
	 */
	private static BWFlurry flurry = null;

	private static Context context;

	/**
	 * Gets instance of BWFlurry.
	 *
	 * @param	context
	 *          			We use this context to operate with the resources,
	 *         				show messages and so on.
	 * @return instance of BWFlurry.
	 */
	public static BWFlurry getInstance(Context context) {
		if (flurry == null) {
			BWFlurry.context = context;
			flurry = new BWFlurry();
		}
		return flurry;
	}

	/**
	 * Starts Flurry session. Should be called before any Flurry events.
	 * @see BWFlurry#clear()
	 */
	public void init() {
		FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
	}

	/**
	 * Ends Flurry session.
	 * @see BWFlurry#init()
	 */
	public void clear() {
		FlurryAgent.onEndSession(context);
		flurry = null; 
	}

	/**
	 * Logs an event.
	 *
	 * @param eventString
	 *          			Unique event id.
	 * @param timed
	 *          			Whether Flurry times the event.
	 */
	public static void flurryLogEvent(String eventString, boolean timed) {
		BWLogger.debug("flurryLogEvent : " + eventString);
		if (eventString != null) {
			FlurryAgent.logEvent(eventString, timed);
		}
	}
}
