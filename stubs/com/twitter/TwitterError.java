/*
 * Stand-in for the Twitter client library's service error (com.twitter.TwitterError). The library
 * is not part of this project.
 */
package com.twitter;

public class TwitterError extends RuntimeException {
}
