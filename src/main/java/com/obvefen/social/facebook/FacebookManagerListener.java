package com.obvefen.social.facebook;

/**
 * Outcome callbacks from FacebookManager. Each is called only when a listener is set.
 */
public interface FacebookManagerListener {
	
	void onAuthorizationComplete();
	void onAuthorizationFailed();
	
	void onPostComplete();
	void onPostFailed();
}
