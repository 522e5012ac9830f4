/*
 * Stand-in for the Google Play billing library (com.billing.helper): the observer BillingController
 * answers. Whether the transactions were restored is kept in the activity's preferences, so the
 * restore runs once per install.
 */
package com.billing.helper;

import android.app.Activity;
import android.content.Context;

import com.billing.BillingRequest;
import com.billing.model.Transaction;

public abstract class AbstractBillingObserver {

	private static final String KEY_RESTORED = "billingTransactionsRestored";

	private final Activity activity;

	public AbstractBillingObserver(Activity activity) {
		this.activity = activity;
	}

	public boolean isTransactionsRestored() {
		return activity.getPreferences(Context.MODE_PRIVATE).getBoolean(KEY_RESTORED, false);
	}

	public void onTransactionsRestored() {
		activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(KEY_RESTORED, true).apply();
	}

	public abstract void onBillingChecked(boolean supported);

	public abstract void onSubscriptionChecked(boolean supported);

	public abstract void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state);

	public abstract void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response);
}
