/*
 * Covers the start of ObveFenMainActivity: the license dialogs, the resource check, the download
 * offer and its frames, and how download progress and state reach the screen. Each test picks the
 * build type through the static BUILD_TYPE and builds the activity with start, and tearDown puts
 * the default back. The game folder is wiped before and after each test, so a resource file left
 * by one test cannot satisfy the check in the next. BWPowerManager's singleton is dropped so that
 * each activity gets its own wake lock. The check runs off the main thread, so its results are
 * awaited with waitFor.
 */
package com.obvefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.constants.ObveFenConstant.BuildType;
import com.obvefen.utils.BWPowerManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ObveFenMainActivityTest {

    /**
     * Length of the resource files the tests create; the exact-size tests below show that a file
     * of this length is accepted as complete.
     */
    private static final long RESOURCE_SIZE = 115323599L;
    private ActivityController<ObveFenMainActivity> controller;
    private ObveFenMainActivity activity;

    @Before
    public void setUp() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        deleteGameFolder();
        // BWPowerManager keeps the wake lock of the first context it is given: start it anew.
        Field power = BWPowerManager.class.getDeclaredField("instance");
        power.setAccessible(true);
        power.set(null, null);
    }

    @After
    public void tearDown() {
        ObveFenConstant.BUILD_TYPE = BuildType.GOOGLE_LICENSE;
        deleteGameFolder();
    }

    /**
     * Removes the folder's files, then the folder itself. listFiles gives null when the folder
     * does not exist, which ends the loop at once. Subfolders are not descended into, and
     * folder.delete fails quietly if any remain.
     */
    private static void deleteGameFolder() {
        File folder = new File(ObveFenConstant.GAME_RESOURCE_FOLDER);
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        folder.delete();
    }

    /**
     * BUILD_TYPE is read when the activity is created, so it is set before building. The single
     * idle runs work posted during creation, not the results the worker posts later.
     */
    private void start(BuildType buildType) {
        ObveFenConstant.BUILD_TYPE = buildType;
        controller = Robolectric.buildActivity(ObveFenMainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The resource check runs on a worker thread that posts back to the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, after which the condition must hold.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private boolean visible(int id) {
        // A view that is not in the layout counts as not visible.
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void sparseFile(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        // setLength gives the file its full size without writing any bytes, so creating it stays
        // fast.
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.setLength(RESOURCE_SIZE);
        }
    }

    private void assertIntroStarted() throws InterruptedException {
        // The launcher finishes itself as it starts the intro, so finishing is the sign that the
        // started intent can be checked.
        waitFor(() -> activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObveFenIntroActivity.class.getName(), started.getComponent().getClassName());
    }

    private void waitForDownloadOffer() throws InterruptedException {
        waitFor(() -> visible(R.id.main_frame));
        assertTrue(visible(R.id.launch_download_frame));
        assertEquals(activity.getString(R.string.launch_download_text), text(R.id.info_launch_download_text));
    }

    @Test
    public void refusedLicencesShowTheBuyDialogNamingTheStore() {
        start(BuildType.GOOGLE_LICENSE);
        // With the Google check, the unlicensed dialog comes up and its message names the store.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Google Play"));
        // Back neither dismisses the dialog nor closes the activity; only the negative button ends
        // it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A second activity is built in the same test, so the latest dialog is now its own, naming
        // the Samsung store.
        start(BuildType.SAMSUNG_LICENSE);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Samsung Apps"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void licenceErrorShowsTheErrorDialog() throws Exception {
        start(BuildType.GOOGLE_LICENSE);
        // The callback is private, so reflection reaches it to report a checker error as the
        // licensing library would.
        Field callback = ObveFenMainActivity.class.getDeclaredField("mGoogleLicenseCheckerCallback");
        callback.setAccessible(true);
        ((LicenseCheckerCallback) callback.get(activity)).applicationError(3);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_license_checker_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.error_license_checker_body), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * The qualifiers give a 1280 × 800 landscape screen, so the 1280_800 path is chosen and only a
     * file under that name counts.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void zipOfExactSizeStartsTheIntroOnAScreenOfItsOwn() throws Exception {
        sparseFile(ObveFenConstant.GAME_RESOURCE_1280_800_PATH + ".zip");
        start(BuildType.DEVELOPMENT_MODE);
        assertEquals(ObveFenConstant.GAME_RESOURCE_1280_800_PATH, ObveFenConstant.GAME_RESOURCE_PATH);
        assertIntroStarted();
    }

    @Test
    public void obbOfExactSizeIsRenamedToZipAndStartsTheIntro() throws Exception {
        // Under the default test screen the 1136_640 path is the chosen one, as the intro start
        // shows; the full-size .obb is renamed to .zip and keeps its length.
        sparseFile(ObveFenConstant.GAME_RESOURCE_1136_640_PATH + ".obb");
        start(BuildType.DEVELOPMENT_MODE);
        assertIntroStarted();
        assertFalse(new File(ObveFenConstant.GAME_RESOURCE_PATH + ".obb").exists());
        assertEquals(RESOURCE_SIZE, new File(ObveFenConstant.GAME_RESOURCE_PATH + ".zip").length());
    }

    @Test
    public void missingResourcesOfferTheDownloadAndTheFramesFollowTheButtons() throws Exception {
        start(BuildType.DEVELOPMENT_MODE);
        waitForDownloadOffer();

        // Cancel swaps the download frame for the confirmation frame, and No there swaps them
        // back.
        activity.findViewById(R.id.btn_download_cancel).performClick();
        assertTrue(visible(R.id.cancel_download_frame));
        assertFalse(visible(R.id.download_frame));
        activity.findViewById(R.id.btn_no_cancel_frame).performClick();
        assertTrue(visible(R.id.download_frame));
        assertFalse(visible(R.id.cancel_download_frame));

        // No on the offer itself shows the stop notice in place of both frames.
        activity.findViewById(R.id.btn_no_launch_frame).performClick();
        assertTrue(visible(R.id.info_download_frame));
        assertFalse(visible(R.id.download_frame) || visible(R.id.launch_download_frame));
        assertEquals(activity.getString(R.string.info_stop_download), text(R.id.info_download_text));

        // Back in the foreground, the screen is as it was left and the screen lock is taken once.
        View infoFrame = activity.findViewById(R.id.info_download_frame);
        // The same instance is stopped and restarted rather than recreated; comparing the view
        // object shows the layout was not inflated again.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(infoFrame == activity.findViewById(R.id.info_download_frame) && visible(R.id.info_download_frame));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // OK closes the launcher and releases the wake lock.
        activity.findViewById(R.id.btn_ok_info_frame).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void failedResourceCheckShowsTheErrorFrame() throws Exception {
        // The game folder cannot be created: it is a link into a plain file.
        File plain = File.createTempFile("plain", null);
        // The link points into a regular file, so nothing can be created under it. tearDown's
        // deleteGameFolder removes the link, since listFiles gives null for it and delete acts on
        // the link itself.
        Files.createSymbolicLink(new File(ObveFenConstant.GAME_RESOURCE_FOLDER).toPath(),
                new File(plain, "x").toPath());
        try {
            start(BuildType.DEVELOPMENT_MODE);
            // A failed check still shows the main frame, with the error text in the info frame.
            waitFor(() -> visible(R.id.info_download_frame));
            assertTrue(visible(R.id.main_frame));
            assertEquals(activity.getString(R.string.info_error_download_resource), text(R.id.info_download_text));
        } finally {
            plain.delete();
        }
    }

    @Test
    public void downloadProgressAndSdCardStateReachTheScreen() throws Exception {
        start(BuildType.DEVELOPMENT_MODE);
        waitForDownloadOffer();
        // 256000 of 1024000 bytes: RoundProgress computes 256000 × 10000 / 1024000 = 2500 as the
        // clip level, and 2500 × 100 / 10000 = 25 for the percentage.
        DownloadProgressInfo info = new DownloadProgressInfo(1024000L, 256000L);
        activity.onDownloadProgress(info);
        assertEquals("25%", text(R.id.percent_left));
        assertEquals(2500, ((ImageView) activity.findViewById(R.id.progress_drawable_image_view))
                .getDrawable().getLevel());

        // An unavailable SD card switches the screen to the info frame with the storage message.
        activity.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE);
        assertTrue(visible(R.id.info_download_frame));
        assertEquals(activity.getString(R.string.info_sdcard_space), text(R.id.info_download_text));
    }
}
