/*
 * Wraps a Twitter client for one Activity. The constructor restores any saved session. authorize()
 * runs the sign-in dialog and saves the session on success. post() shows a form and sends its
 * text, plus extra parameters and a fixed store link, as a tweet with a raw image resource
 * attached. Results reach an optional TwitterManagerListener through the notify helpers, and each
 * helper does nothing while no listener is set.
 */
package com.obvefen.social.twitter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.obvefen.R;
import com.twitter.DialogError;
import com.twitter.SessionStore;
import com.twitter.Twitter;
import com.twitter.TwitterError;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class TwitterManager {

	private Twitter mTwitter;
	private Activity context;
	private Handler mHandler;
	private TwitterManagerListener twitterManagerListener;

	public TwitterManager(Activity context, String consumerKey, String consumerSecret) {
		this.context = context;
		// Handler() binds to the calling thread's Looper, so build this object on a thread that
		// has one, normally the UI thread; the handler is later passed to the authorization call.
		mHandler = new Handler();
		mTwitter = new Twitter(R.drawable.icon, consumerKey, consumerSecret);
		// Restoring here lets isAuthorized() report true at once when an earlier onComplete saved
		// a session.
		SessionStore.restore(mTwitter, context);		
	}

	public boolean isAuthorized() {
		return mTwitter.isSessionValid();
	}

	public void authorize() {

		mTwitter.authorize(context, mHandler, new Twitter.DialogListener() {

			public void onTwitterError(final TwitterError e) {
				notifyListenerAuthorizationFailed();
			}

			public void onError(final DialogError e) {
				notifyListenerAuthorizationFailed();
			}

			// Cancel and back end the flow silently, so the listener hears neither complete nor
			// failed.
			public void onCancel() {
			}

			public void onBackPressed() {
			}

			public void onComplete(final Bundle values) {
				// Saving before notifying means a listener that checks isAuthorized() or builds a
				// new manager already finds the stored session.
				SessionStore.save(mTwitter, context);
				notifyListenerAuthorizationComplete();
			}
		});
	}

	public void logout() {
		try {
			mTwitter.logout(context);
		} catch (final MalformedURLException e) {
			e.printStackTrace();			
		} catch (final IOException e) {
			e.printStackTrace();			
		}
	}

	public void post() {
		post("");
	}

	public void post(String additionalParams) {
		// post() arrives here with an empty suffix, so both short forms end in the three-argument
		// form with an empty placeholder and R.raw.large_icon.
		post(additionalParams, "", R.raw.large_icon);
	}
	
	public void post(final String additionalParams, String placeholder, final int iconId) {

		final View twitBody = LayoutInflater.from(context).inflate(R.layout.twitter_post_form, null);
		final EditText twitMessage = (EditText) twitBody.findViewById(R.id.twit_message);
		twitMessage.setText(placeholder);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.twitter_post_form_title).setView(twitBody).setCancelable(true).setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				InputStream imageFile = context.getResources().openRawResource(iconId);
				// The tweet is the typed text, then additionalParams, then the link, joined with
				// no separator, so "Hi" with " #game " yields "Hi #game " followed by the link;
				// the image stream is opened again on each click.
				mTwitter.sendTweet(twitMessage.getText().toString() + additionalParams
						+ "https://play.google.com/store/apps/details?id=com.obvefen&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5ibGFja3dhdGVyIl0.", imageFile);
				dialog.dismiss();
				notifyListenerPostComplete();
			}
		}).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int id) {
				dialog.dismiss();
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	public TwitterManagerListener getTwitterManagerListener() {
		return twitterManagerListener;
	}

	public void setTwitterManagerListener(TwitterManagerListener twitterManagerListener) {
		this.twitterManagerListener = twitterManagerListener;
	}

	private void notifyListenerAuthorizationComplete() {
		if (twitterManagerListener != null) {
			twitterManagerListener.onAuthorizationComplete();
		}
	}

	private void notifyListenerAuthorizationFailed() {
		if (twitterManagerListener != null) {
			twitterManagerListener.onAuthorizationFailed();
		}
	}

	private void notifyListenerPostComplete() {
		if (twitterManagerListener != null) {
			twitterManagerListener.onPostComplete();
		}
	}
}
