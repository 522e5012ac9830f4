/*
 * Drives the expansion download path of ObveFenMainActivity under Robolectric, playing the
 * system's part. The downloader service is created directly and its binder is registered for
 * binding, then the tests feed it start intents or report states to the activity. Each download
 * test first reaches the download offer through acceptDownloadOffer and presses Yes, and the
 * states the activity receives are read back from its log output. BUILD_TYPE is a shared static,
 * so each test instance saves it and restores it after the test.
 */
package com.obvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.utils.net.BWExpansionDownloaderAlarmReceiver;
import com.obvefen.utils.net.BWExpansionDownloaderService;

import java.io.File;
import java.time.Duration;

import org.bridge.lib.BridgeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpansionDownloadTest {

	/**
	 * Log tag under which the activity logs each new download state as "newState = N";
	 * stateReported searches it.
	 */
	private static final String STATE_TAG = "ObveFenMainActivity->onDownloadStateChanged";

	/**
	 * Captured when JUnit builds the test instance, before acceptDownloadOffer changes the static.
	 */
	private final ObveFenConstant.BuildType buildType = ObveFenConstant.BUILD_TYPE;

	@After
	public void restoreBuildType() {
		ObveFenConstant.BUILD_TYPE = buildType;
	}

	private ServiceController<BWExpansionDownloaderService> service;

	/** Android's part (the service exists and binding yields its binder), then Yes on the offer. */
	private ObveFenMainActivity acceptDownloadOffer() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Development mode skips the license dialog that the default build type shows, so the
		// launcher goes on to the resource check.
		ObveFenConstant.BUILD_TYPE = ObveFenConstant.BuildType.DEVELOPMENT_MODE;
		// Gives the device an ANDROID_ID, which Robolectric leaves unset.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		service = Robolectric
				.buildService(BWExpansionDownloaderService.class).create();
		// Without this registration a bind to the downloader service would not connect; with it,
		// the activity receives the service's own binder.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, BWExpansionDownloaderService.class), service.get().onBind(null));

		ObveFenMainActivity activity = Robolectric.buildActivity(ObveFenMainActivity.class).setup().get();
		View mainFrame = activity.findViewById(R.id.main_frame);
		// The resource check posts back from a worker thread, so the main looper is idled in a
		// loop for up to 100 × 50 ms = 5 s until the offer frame shows.
		for (int i = 0; i < 100 && mainFrame.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, mainFrame.getVisibility());

		activity.findViewById(R.id.btn_yes_launch_frame).performClick();
		return activity;
	}

	@Test
	public void downloadIsRefusedUnlicensedThenPausedOnCancel() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ObveFenMainActivity activity = acceptDownloadOffer();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.download_frame).getVisibility());
		// The advertisement view loads the small more-games page on normal screens and the full
		// page otherwise.
		String url = BridgeActivity.screenNormal ? ObveFenConstant.MORE_GAME_SMALL_URL : ObveFenConstant.MORE_GAME_URL;
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.advertisement_view)).getLastLoadedUrl());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BWExpansionDownloaderService.class.getName(), started.getComponent().getClassName());

		// Delivers the start intent the activity sent, as the system would. Here the service
		// reports that the download is unlicensed, yet the download frame stays up.
		service.withIntent(started).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stateReported(IDownloaderClient.STATE_FAILED_UNLICENSED));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.download_frame).getVisibility());

		// Cancel asks for confirmation; Yes pauses the download and replaces the screen with the
		// stop-download notice.
		activity.findViewById(R.id.btn_download_cancel).performClick();
		activity.findViewById(R.id.btn_yes_cancel_frame).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stateReported(IDownloaderClient.STATE_PAUSED_BY_REQUEST));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.info_download_frame).getVisibility());
		assertEquals(activity.getString(R.string.info_stop_download),
				((TextView) activity.findViewById(R.id.info_download_text)).getText().toString());
	}

	@Test
	public void completedDownloadRenamesObbAndStartsIntroFiveSecondsLater() throws Exception {
		ObveFenMainActivity activity = acceptDownloadOffer();
		// An empty .obb under the chosen resource path stands in the folder when completion is
		// reported; completion renames it to .zip.
		File obb = new File(ObveFenConstant.GAME_RESOURCE_PATH + ".obb");
		obb.getParentFile().mkdirs();
		assertTrue(obb.createNewFile());
		shadowOf(Looper.getMainLooper()).idle();
		activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
		// The intro starts 5 s after completion: at 4900 ms the activity is still open, and 100 ms
		// later it is finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(activity.isFinishing());
		// The delete both proves that the .zip exists and removes it for later tests.
		assertTrue(new File(ObveFenConstant.GAME_RESOURCE_PATH + ".zip").delete());
		assertFalse(obb.exists());
		assertEquals(ObveFenIntroActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void alarmStartsDownloaderService() {
		Application app = RuntimeEnvironment.getApplication();
		// An alarm broadcast alone is enough to start the downloader service.
		new BWExpansionDownloaderAlarmReceiver().onReceive(app, new Intent());
		assertEquals(BWExpansionDownloaderService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * True when an info entry under STATE_TAG carries exactly the message for this state; any
	 * change to that message format makes these checks fail.
	 */
	private static boolean stateReported(int state) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(STATE_TAG)) {
			if (item.type == Log.INFO && item.msg.equals("newState = " + state)) {
				return true;
			}
		}
		return false;
	}
}
