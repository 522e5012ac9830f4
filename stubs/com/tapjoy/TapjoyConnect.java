/*
 * Stand-in for the Tapjoy offer wall library (com.tapjoy.TapjoyConnect), an ad service that is not
 * reached here. It holds the user's point total (nothing is earned here, so 0) and counts the times
 * the offers were shown.
 */
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect {

	private static TapjoyConnect instance;

	private int pointTotal;
	private int offersShown;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey,
			Hashtable<String, String> flags) {
		instance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints("points", pointTotal);
	}

	public void showOffers() {
		offersShown++;
	}

	public int getOffersShown() {
		return offersShown;
	}

	public void sendShutDownEvent() {
	}
}
