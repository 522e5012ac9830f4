/*
 * Stand-in for the Amazon in-app purchasing SDK (com.amazon.inapp.purchasing): the answer to a
 * purchase request; the receipt is set only when the purchase succeeded.
 */
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	public enum Status {
		SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED
	}

	private final String requestId;
	private final Status status;
	private final Receipt receipt;

	public PurchaseResponse(String requestId, Status status, Receipt receipt) {
		this.requestId = requestId;
		this.status = status;
		this.receipt = receipt;
	}

	public String getRequestId() {
		return requestId;
	}

	public Status getStatus() {
		return status;
	}

	public Receipt getReceipt() {
		return receipt;
	}
}
