/*
 * Stand-in for the Samsung Apps in-app purchase library (com.samsungapps.plasma): an item of the
 * store's catalogue. The stand-in's items carry no image.
 */
package com.samsungapps.plasma;

import java.net.URL;

public class ItemInformation {

	private final String itemId;
	private final String itemName;
	private final double itemPrice;
	private final String currencyUnit;
	private final String itemDescription;

	public ItemInformation(String itemId, String itemName, double itemPrice, String currencyUnit,
			String itemDescription) {
		this.itemId = itemId;
		this.itemName = itemName;
		this.itemPrice = itemPrice;
		this.currencyUnit = currencyUnit;
		this.itemDescription = itemDescription;
	}

	public String getItemId() {
		return itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public double getItemPrice() {
		return itemPrice;
	}

	public String getCurrencyUnit() {
		return currencyUnit;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public URL getItemImageUrl() {
		return null;
	}
}
