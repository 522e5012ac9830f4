/*
 * Stand-in for the Facebook SDK client (com.facebook.android.Facebook). The SDK is not part of this
 * project; this plain client signs in locally with a random session token and keeps the last wall
 * post on the machine, where a test can read it.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.UUID;

public class Facebook {

	/** Sign-in outcomes, delivered on the handler given to authorize. */
	public interface DialogListener {
		void onComplete(Bundle values);
		void onFacebookError(FacebookError e);
		void onError(DialogError e);
		void onCancel();
	}

	/** Post outcomes, delivered on the handler given to post. */
	public interface RequestListener {
		void onComplete(String postId);
		void onFacebookError(FacebookError e);
	}

	/** Parameters of the last wall post. */
	public static Bundle lastPost;

	private String accessToken;

	public Facebook(String appId) {
	}

	public boolean isSessionValid() {
		return accessToken != null;
	}

	/** Signs in with a new session token and reports it on the handler. */
	public void authorize(Activity activity, Handler handler, final DialogListener listener) {
		final String token = UUID.randomUUID().toString();
		handler.post(new Runnable() {
			public void run() {
				accessToken = token;
				Bundle values = new Bundle();
				values.putString("access_token", token);
				listener.onComplete(values);
			}
		});
	}

	/** Posts the parameters to the user's wall and reports the new post's id on the handler. */
	public void post(Bundle parameters, Handler handler, final RequestListener listener) {
		lastPost = new Bundle(parameters);
		final String postId = UUID.randomUUID().toString();
		handler.post(new Runnable() {
			public void run() {
				listener.onComplete(postId);
			}
		});
	}
}
