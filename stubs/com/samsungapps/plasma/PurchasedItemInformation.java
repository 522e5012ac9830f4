/*
 * Stand-in for the Samsung Apps in-app purchase library (com.samsungapps.plasma): the item a
 * purchase answer is about.
 */
package com.samsungapps.plasma;

public class PurchasedItemInformation {

	private final String itemId;

	public PurchasedItemInformation(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}
}
