/*
 * Callbacks that TwitterManager sends when authorization or posting finishes.
 */
package com.obvefen.social.twitter;

public interface TwitterManagerListener {
	
	void onAuthorizationComplete();
	void onAuthorizationFailed();
	
	void onPostComplete();
	void onPostFailed();
}
