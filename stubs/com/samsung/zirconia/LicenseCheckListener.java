/*
 * Stand-in for the Samsung Apps licence library (com.samsung.zirconia): the listener through which
 * a licence check answers.
 */
package com.samsung.zirconia;

public interface LicenseCheckListener {

	void licenseCheckedAsValid();

	void licenseCheckedAsInvalid();
}
