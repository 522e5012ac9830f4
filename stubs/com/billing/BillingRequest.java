/*
 * Stand-in for the Google Play billing library (com.billing): the response codes of a billing
 * request, in the store's numbering.
 */
package com.billing;

public class BillingRequest {

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED;

		public static boolean isResponseOk(int response) {
			return response == RESULT_OK.ordinal();
		}
	}
}
