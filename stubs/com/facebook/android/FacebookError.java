/*
 * Stand-in for the Facebook SDK's service error (com.facebook.android.FacebookError). The SDK is
 * not part of this project.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
