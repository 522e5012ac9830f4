package com.obvefen.social.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Wraps a Facebook session for one Activity and reports outcomes to an optional listener.
 */
public class FacebookManager {

	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private Facebook mFacebook;
	private Activity context;
	private Handler mHandler;
	private FacebookManagerListener facebookManagerListener;

	public FacebookManager(Activity context) {
		this.context = context;
		mHandler = new Handler();
		mFacebook = new Facebook(APP_ID);
	}

	public boolean isAuthorized() {
		return mFacebook.isSessionValid();
	}

	public void authorize() {

		// Callbacks are posted through mHandler, which belongs to the thread that built this
		// manager. Cancel notifies nobody.
		mFacebook.authorize(context, mHandler, new Facebook.DialogListener() {

			public void onFacebookError(final FacebookError e) {
				notifyListenerAuthorizationFailed();
			}

			public void onError(final DialogError e) {
				notifyListenerAuthorizationFailed();
			}

			public void onCancel() {
			}

			public void onComplete(final Bundle values) {
				notifyListenerAuthorizationComplete();
			}
		});
	}

	/**
	 * Posts message to the user's wall under the given name. The outcome reaches the listener
	 * through mHandler.
	 */
	public void post(String message, String name) {
		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		parameters.putString("name", name);
		mFacebook.post(parameters, mHandler, new Facebook.RequestListener() {

			public void onComplete(final String postId) {
				notifyListenerPostComplete();
			}

			public void onFacebookError(final FacebookError e) {
				notifyListenerPostFailed();
			}
		});
	}

	public void setFacebookManagerListener(FacebookManagerListener facebookManagerListener) {
		this.facebookManagerListener = facebookManagerListener;
	}

	private void notifyListenerAuthorizationComplete() {
		if (facebookManagerListener != null) {
			facebookManagerListener.onAuthorizationComplete();
		}
	}

	private void notifyListenerAuthorizationFailed() {
		if (facebookManagerListener != null) {
			facebookManagerListener.onAuthorizationFailed();
		}
	}

	private void notifyListenerPostComplete() {
		if (facebookManagerListener != null) {
			facebookManagerListener.onPostComplete();
		}
	}

	private void notifyListenerPostFailed() {
		if (facebookManagerListener != null) {
			facebookManagerListener.onPostFailed();
		}
	}
}
