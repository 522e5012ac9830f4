/*
 * Stand-in for the Google Play billing library (com.billing). The Play store cannot be reached
 * here: billing is supported, a restore finds no purchase, and a purchase answers
 * RESULT_USER_CANCELED unless a test calls payNextPurchase (then RESULT_OK followed by the
 * PURCHASED state, as the store sends them). Answers are posted on the main looper.
 */
package com.billing;

import android.content.Context;
import android.os.Handler;

import com.billing.helper.AbstractBillingObserver;
import com.billing.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public class BillingController {

	private static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();
	private static boolean supported = true;
	private static boolean payNext;

	public static void registerObserver(AbstractBillingObserver observer) {
		observers.add(observer);
	}

	public static void unregisterObserver(AbstractBillingObserver observer) {
		observers.remove(observer);
	}

	public static void checkBillingSupported(Context context) {
		final boolean answer = supported;
		post(context, new Runnable() {
			public void run() {
				for (AbstractBillingObserver observer : copy()) {
					observer.onBillingChecked(answer);
				}
			}
		});
	}

	public static void checkSubscriptionSupported(Context context) {
		final boolean answer = supported;
		post(context, new Runnable() {
			public void run() {
				for (AbstractBillingObserver observer : copy()) {
					observer.onSubscriptionChecked(answer);
				}
			}
		});
	}

	public static void restoreTransactions(Context context) {
		post(context, new Runnable() {
			public void run() {
				for (AbstractBillingObserver observer : copy()) {
					observer.onTransactionsRestored();
				}
			}
		});
	}

	public static void requestPurchase(Context context, final String itemId) {
		final boolean paid = payNext;
		payNext = false;
		post(context, new Runnable() {
			public void run() {
				for (AbstractBillingObserver observer : copy()) {
					if (paid) {
						observer.onRequestPurchaseResponse(itemId, BillingRequest.ResponseCode.RESULT_OK);
						observer.onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
					} else {
						observer.onRequestPurchaseResponse(itemId, BillingRequest.ResponseCode.RESULT_USER_CANCELED);
					}
				}
			}
		});
	}

	/** Test hook: whether billing and subscriptions are supported (true unless a test says not). */
	public static void setSupported(boolean isSupported) {
		supported = isSupported;
	}

	/** Test hook: the next purchase request is paid. */
	public static void payNextPurchase() {
		payNext = true;
	}

	private static List<AbstractBillingObserver> copy() {
		return new ArrayList<AbstractBillingObserver>(observers);
	}

	private static void post(Context context, Runnable answer) {
		new Handler(context.getMainLooper()).post(answer);
	}
}
