/*
 * Stand-in for the Amazon in-app purchasing SDK (com.amazon.inapp.purchasing). The Amazon store
 * cannot be reached here: every purchase answers FAILED unless a test calls answerNextPurchase.
 * Answers are posted to the registered observer on the main looper, as the store answers later.
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;

import java.util.UUID;

public class PurchasingManager {

	private static PurchasingObserver observer;
	private static PurchaseResponse.Status nextPurchaseStatus;

	public static void registerObserver(PurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
	}

	public static String initiateGetUserIdRequest() {
		final String requestId = UUID.randomUUID().toString();
		post(new Runnable() {
			public void run() {
				observer.onGetUserIdResponse(new GetUserIdResponse(requestId, GetUserIdResponse.Status.SUCCESSFUL,
						"user-" + requestId));
			}
		});
		return requestId;
	}

	public static String initiatePurchaseRequest(String sku) {
		final String requestId = UUID.randomUUID().toString();
		final PurchaseResponse.Status status = nextPurchaseStatus == null ? PurchaseResponse.Status.FAILED
				: nextPurchaseStatus;
		final Receipt receipt = status == PurchaseResponse.Status.SUCCESSFUL ? new Receipt(sku) : null;
		nextPurchaseStatus = null;
		post(new Runnable() {
			public void run() {
				observer.onPurchaseResponse(new PurchaseResponse(requestId, status, receipt));
			}
		});
		return requestId;
	}

	/** Test hook: the next purchase request answers with this status instead of FAILED. */
	public static void answerNextPurchase(PurchaseResponse.Status status) {
		nextPurchaseStatus = status;
	}

	private static void post(Runnable answer) {
		new Handler(observer.getContext().getMainLooper()).post(answer);
	}
}
