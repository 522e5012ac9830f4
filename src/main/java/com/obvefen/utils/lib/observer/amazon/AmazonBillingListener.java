package com.obvefen.utils.lib.observer.amazon;

import com.amazon.inapp.purchasing.Receipt;

/**
 * Answers of the Amazon store, as handed on by {@link AmazonBillingObserver}.
 *
 */
public interface AmazonBillingListener {

	/**
	 * The store told the id of the current user.
	 *
	 * @param	userID
	 *					id of the user logged in to the store
	 */
	void onUserID(String userID);

	/**
	 * A purchase succeeded.
	 *
	 * @param	receipt
	 *					receipt of the purchase
	 */
	void onSuccessfull(Receipt receipt);

	/**
	 * The store does not know the requested SKU.
	 *
	 * @param	requestId
	 *					id of the purchase request
	 */
	void onInvalidSku(String requestId);

	/**
	 * The user id request failed.
	 */
	void onFailedResponses();

	/**
	 * A purchase failed.
	 *
	 * @param	failReason
	 *					why the purchase failed
	 */
	void onFailedPurchase(String failReason);

	/**
	 * The user already owns the requested item.
	 *
	 * @param	requestId
	 *					id of the purchase request
	 */
	void onAlreadyEntitled(String requestId);

	/**
	 * Tells whether the user is within a subscription period.
	 *
	 * @param	isSubscribedPeriod
	 *					true while subscribed
	 */
	void onSubscriptionPeriod(boolean isSubscribedPeriod);
}
