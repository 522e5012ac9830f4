/*
 * Stand-in for the Tapjoy offer wall library (com.tapjoy): answers a request for the point total.
 */
package com.tapjoy;

public interface TapjoyNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
