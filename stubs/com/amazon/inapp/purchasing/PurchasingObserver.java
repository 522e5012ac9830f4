/*
 * Stand-in for the Amazon in-app purchasing SDK (com.amazon.inapp.purchasing): the base observer
 * that PurchasingManager hands the store's answers to.
 */
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class PurchasingObserver {

	private final Context context;

	public PurchasingObserver(Context context) {
		this.context = context;
	}

	/** Answers are delivered on the main looper of this context. */
	public Context getContext() {
		return context;
	}

	public abstract void onGetUserIdResponse(GetUserIdResponse response);

	public abstract void onPurchaseResponse(PurchaseResponse response);
}
