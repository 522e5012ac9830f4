/*
 * Stand-in for the Samsung Apps in-app purchase library (com.samsungapps.plasma). The Samsung store
 * cannot be reached here: the catalogue holds only what a test put in it, nothing was bought
 * before, and a purchase answers 100 (cancelled) unless a test calls answerNextPurchase.
 * Answers are posted on the activity's main looper.
 */
package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class Plasma {

	private static final int RESULT_CANCELLED = 100;

	/** Test hook: the store's catalogue (empty unless a test adds items). */
	public static final List<ItemInformation> catalogue = new ArrayList<ItemInformation>();

	private static Integer nextPurchaseResult;

	private final Handler handler;
	private PlasmaListener listener;

	public Plasma(String itemGroupId, Activity activity) {
		handler = new Handler(activity.getMainLooper());
	}

	public void setPlasmaListener(PlasmaListener plasmaListener) {
		listener = plasmaListener;
	}

	public void setDeveloperFlag(int flag) {
	}

	/** Items startNum to endNum (1-based) of the catalogue. */
	public void requestItemInformationList(final int transactionId, int startNum, int endNum) {
		final ArrayList<ItemInformation> items = new ArrayList<ItemInformation>(
				catalogue.subList(Math.min(startNum - 1, catalogue.size()), Math.min(endNum, catalogue.size())));
		handler.post(new Runnable() {
			public void run() {
				listener.onItemInformationListReceived(transactionId, 0, items);
			}
		});
	}

	public void requestPurchasedItemInformationList(final int transactionId, int startNum, int endNum) {
		handler.post(new Runnable() {
			public void run() {
				listener.onPurchasedItemInformationListReceived(transactionId, 0,
						new ArrayList<PurchasedItemInformation>());
			}
		});
	}

	public void requestPurchaseItem(final int transactionId, String itemId) {
		final int result = nextPurchaseResult == null ? RESULT_CANCELLED : nextPurchaseResult;
		nextPurchaseResult = null;
		final PurchasedItemInformation item = new PurchasedItemInformation(itemId);
		handler.post(new Runnable() {
			public void run() {
				listener.onPurchaseItemFinished(transactionId, result, item);
			}
		});
	}

	/** Test hook: the next purchase answers this result (0 = paid, or an error code). */
	public static void answerNextPurchase(int result) {
		nextPurchaseResult = result;
	}
}
