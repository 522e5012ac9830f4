/*
 * Exercises Twitter and Facebook sharing started through BWOfferwall from the intro activity. For
 * Twitter, a form dialog is prefilled with the given text; its neutral button sends the tweet with
 * the store link appended and the large icon attached, and the result is recorded in
 * Twitter.lastTweet and lastImage. The access token saved in the "twitter-session" preferences
 * carries over to a new activity. setUp clears the BWConnectionManager singleton by reflection and
 * the recorded posts, then starts the activity.
 */
package com.obvefen.utils.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.facebook.android.Facebook;
import com.obvefen.ObveFenIntroActivity;
import com.obvefen.R;
import com.obvefen.social.twitter.TwitterManager;
import com.obvefen.utils.net.BWConnectionManager;
import com.twitter.Twitter;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BWOfferwallSharingTest {

	private ActivityController<ObveFenIntroActivity> controller;

	@Before
	public void setUp() throws Exception {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device");
		// The manager keeps a static instance; nulling it by reflection means a new one is created
		// on next use instead of one kept from an earlier test.
		Field instance = BWConnectionManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Twitter.lastTweet = null;
		Facebook.lastPost = null;
		start();
	}

	@After
	public void tearDown() {
		controller.destroy();
	}

	private Activity start() {
		controller = Robolectric.buildActivity(ObveFenIntroActivity.class).setup();
		return controller.get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static EditText postForm() {
		return (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.twit_message);
	}

	private static String token(Activity activity) {
		return activity.getSharedPreferences("twitter-session", Context.MODE_PRIVATE).getString("access_token", null);
	}

	@Test
	public void twitterOfflineWarns() {
		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both network types leaves the device offline, so only the no_connection warning
		// appears and nothing is tweeted.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		BWOfferwall.showTwitter("Top score");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(controller.get().getString(R.string.no_connection), shadowOf(dialog).getMessage());
		assertNull(Twitter.lastTweet);
	}

	@Test
	public void twitterSignsInPostsAndRestoresSession() throws Exception {
		BWOfferwall.showTwitter("Top score");
		idle();
		EditText form = postForm();
		assertEquals("Top score", form.getText().toString());
		// The expected tweet is the edited text followed directly by the store link, so the
		// trailing space here is what separates them.
		form.setText("My score ");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		// Only the start is checked, so anything the code adds after the link is allowed.
		assertTrue(Twitter.lastTweet, Twitter.lastTweet.startsWith("My score https://play.google.com/store/apps/details?id=com.obvefen"));
		byte[] icon = controller.get().getResources().openRawResource(R.raw.large_icon).readAllBytes();
		assertArrayEquals(icon, Twitter.lastImage);

		// The token is saved after the first post. A new activity then goes straight to the form
		// and keeps the same token.
		String session = token(controller.get());
		assertNotNull(session);
		controller.destroy();
		Activity activity = start();
		BWOfferwall.showTwitter("Again");
		idle();
		assertEquals("Again", postForm().getText().toString());
		assertEquals(session, token(activity));
	}

	@Test
	public void twitterPostWithAddedTextSendsTheIcon() throws Exception {
		// Built directly, the manager shows an empty form, yet the sent tweet starts with the
		// passed text, so that text is added at send time rather than placed in the form.
		new TwitterManager(controller.get(), "key", "secret").post(" #topscore ");
		assertEquals("", postForm().getText().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertTrue(Twitter.lastTweet, Twitter.lastTweet.startsWith(" #topscore https://play.google.com/store/apps/details?id=com.obvefen"));
		assertArrayEquals(controller.get().getResources().openRawResource(R.raw.large_icon).readAllBytes(), Twitter.lastImage);
	}

	@Test
	public void facebookSignsInAndPosts() {
		BWOfferwall.showFacebook("Top score");
		idle();
		// The post carries the shared text as "message" and a fixed game title as "name".
		assertEquals("Top score", Facebook.lastPost.getString("message"));
		assertEquals("BLACK WATER : DUTY CALLS", Facebook.lastPost.getString("name"));
	}
}
