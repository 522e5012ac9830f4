/*
 * Stand-in for the Twitter client library's session store (com.twitter.SessionStore). The library
 * is not part of this project; this one keeps the session token in the app's preferences.
 */
package com.twitter;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {

	private static final String PREFS = "twitter-session";
	private static final String TOKEN = "access_token";

	public static boolean save(Twitter session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, session.getAccessToken());
		return editor.commit();
	}

	public static boolean restore(Twitter session, Context context) {
		session.setAccessToken(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null));
		return session.isSessionValid();
	}
}
