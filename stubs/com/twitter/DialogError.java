/*
 * Stand-in for the Twitter client library's sign-in dialog error (com.twitter.DialogError). The
 * library is not part of this project.
 */
package com.twitter;

public class DialogError extends Exception {
}
