/*
 * Stand-in for the Amazon in-app purchasing SDK (com.amazon.inapp.purchasing): the receipt of a
 * successful purchase.
 */
package com.amazon.inapp.purchasing;

public class Receipt {

	private final String sku;

	public Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
