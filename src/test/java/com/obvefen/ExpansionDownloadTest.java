package com.obvefen;

import static org.junit.Assert.assertEquals;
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

import org.bridge.lib.BridgeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExpansionDownloadTest {

	private static final String STATE_TAG = "ObveFenMainActivity->onDownloadStateChanged";

	@Test
	public void downloadIsRefusedUnlicensedThenPausedOnCancel() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ObveFenConstant.BUILD_TYPE = ObveFenConstant.BuildType.DEVELOPMENT_MODE;
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		// Android's part: the service exists and binding it yields its binder
		ServiceController<BWExpansionDownloaderService> service = Robolectric
				.buildService(BWExpansionDownloaderService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, BWExpansionDownloaderService.class), service.get().onBind(null));

		ObveFenMainActivity activity = Robolectric.buildActivity(ObveFenMainActivity.class).setup().get();
		View mainFrame = activity.findViewById(R.id.main_frame);
		for (int i = 0; i < 100 && mainFrame.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, mainFrame.getVisibility());

		activity.findViewById(R.id.btn_yes_launch_frame).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.download_frame).getVisibility());
		String url = BridgeActivity.screenNormal ? ObveFenConstant.MORE_GAME_SMALL_URL : ObveFenConstant.MORE_GAME_URL;
		assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.advertisement_view)).getLastLoadedUrl());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BWExpansionDownloaderService.class.getName(), started.getComponent().getClassName());

		service.withIntent(started).startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stateReported(IDownloaderClient.STATE_FAILED_UNLICENSED));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.download_frame).getVisibility());

		activity.findViewById(R.id.btn_download_cancel).performClick();
		activity.findViewById(R.id.btn_yes_cancel_frame).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(stateReported(IDownloaderClient.STATE_PAUSED_BY_REQUEST));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.info_download_frame).getVisibility());
		assertEquals(activity.getString(R.string.info_stop_download),
				((TextView) activity.findViewById(R.id.info_download_text)).getText().toString());
	}

	@Test
	public void alarmStartsDownloaderService() {
		Application app = RuntimeEnvironment.getApplication();
		new BWExpansionDownloaderAlarmReceiver().onReceive(app, new Intent());
		assertEquals(BWExpansionDownloaderService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private static boolean stateReported(int state) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(STATE_TAG)) {
			if (item.type == Log.INFO && item.msg.equals("newState = " + state)) {
				return true;
			}
		}
		return false;
	}
}
