package com.obvefen.utils.lib.observer.amazon;

import android.content.Context;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingObserver;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.lib.BWBilling;

/**
 * Amazon purchasing observer. Receives the answers of the Amazon store and
 * hands each one to the {@link AmazonBillingListener}.
 *
 */
public class AmazonBillingObserver extends PurchasingObserver {

	private final BWBilling billing;
	private AmazonBillingListener listener;

	/**
	 * Creates the observer.
	 *
	 * @param	context
	 *					context the answers are delivered on
	 * @param	billing
	 *					billing the purchases are made for
	 */
	public AmazonBillingObserver(Context context, BWBilling billing) {
		super(context);
		this.billing = billing;
	}

	/**
	 * Sets the listener the answers are handed to.
	 *
	 * @param	listener
	 *					Amazon billing listener
	 */
	public void setAmazonBillingListener(AmazonBillingListener listener) {
		this.listener = listener;
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse response) {
		if (response.getStatus() == GetUserIdResponse.Status.SUCCESSFUL) {
			listener.onUserID(response.getUserId());
		} else {
			listener.onFailedResponses();
		}
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		String requestId = response.getRequestId();
		BWLogger.debug(BWBilling.requestIds.get(requestId) + " for " + billing.getCurrentUser() + " - status: "
				+ response.getStatus());
		switch (response.getStatus()) {
		case SUCCESSFUL:
			listener.onSuccessfull(response.getReceipt());
			break;
		case INVALID_SKU:
			listener.onInvalidSku(requestId);
			break;
		case ALREADY_ENTITLED:
			listener.onAlreadyEntitled(requestId);
			break;
		default:
			listener.onFailedPurchase(response.getStatus().name());
			break;
		}
	}
}
