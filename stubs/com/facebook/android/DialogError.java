/*
 * Stand-in for the Facebook SDK's sign-in dialog error (com.facebook.android.DialogError). The SDK
 * is not part of this project.
 */
package com.facebook.android;

public class DialogError extends Exception {
}
