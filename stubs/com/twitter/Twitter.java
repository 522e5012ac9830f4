/*
 * Stand-in for the Twitter client library (com.twitter.Twitter). The library is not part of this
 * project; this plain client signs in locally with a random session token and keeps the last
 * tweet on the machine, where a test can read it.
 */
package com.twitter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.util.UUID;

public class Twitter {

	/** Sign-in outcomes, delivered on the handler given to authorize. */
	public interface DialogListener {
		void onComplete(Bundle values);
		void onTwitterError(TwitterError e);
		void onError(DialogError e);
		void onCancel();
		void onBackPressed();
	}

	/** Text of the last tweet sent. */
	public static String lastTweet;

	/** Bytes of the image sent with the last tweet. */
	public static byte[] lastImage;

	private String accessToken;

	public Twitter(int icon, String consumerKey, String consumerSecret) {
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

	public void logout(Context context) throws MalformedURLException, IOException {
		accessToken = null;
	}

	public void sendTweet(String text, InputStream image) {
		try {
			lastImage = image.readAllBytes();
			image.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		lastTweet = text;
	}

	String getAccessToken() {
		return accessToken;
	}

	void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
