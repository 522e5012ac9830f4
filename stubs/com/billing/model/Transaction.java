/*
 * Stand-in for the Google Play billing library (com.billing.model): the purchase state of a
 * transaction, in the store's numbering.
 */
package com.billing.model;

public class Transaction {

	public enum PurchaseState {
		PURCHASED;

		public static PurchaseState valueOf(int state) {
			return values()[state];
		}
	}
}
