/*
 * Stand-in for the Samsung Apps in-app purchase library (com.samsungapps.plasma): the answers of
 * the store. Result 0 is success, 100 is cancelled, anything else an error code.
 */
package com.samsungapps.plasma;

import java.util.ArrayList;

public interface PlasmaListener {

	void onPurchaseItemFinished(int transactionId, int result, PurchasedItemInformation purchasedItem);

	void onItemInformationListReceived(int transactionId, int result, ArrayList<ItemInformation> items);

	void onPurchasedItemInformationListReceived(int transactionId, int result,
			ArrayList<PurchasedItemInformation> purchasedItems);
}
