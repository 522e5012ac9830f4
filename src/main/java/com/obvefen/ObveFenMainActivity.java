/*
 * Acts as the launch screen: it checks the license, makes sure the game resource archive is on
 * disk, and then hands off to ObveFenIntroActivity. onStart picks the path from
 * ObveFenConstant.BUILD_TYPE. A license callback, or development mode, calls runApplication, which
 * inflates the views, keeps the screen active and checks resources on a background thread. That
 * check either goes straight to the intro, shows a prompt that starts an expansion-file download,
 * or falls back to an archive already on disk. Download callbacks update the RoundProgress, and on
 * completion the .obb is renamed to .zip before startIntroActivity releases the screen and
 * finishes.
 */
package com.obvefen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvefen.constants.ObveFenConstant;
import com.obvefen.ui.RoundProgress;
import com.obvefen.utils.BWExceptionHandler;
import com.obvefen.utils.BWFileUtils;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.BWPowerManager;
import com.obvefen.utils.BWUtils;
import com.obvefen.utils.net.BWCommunicationService;
import com.obvefen.utils.net.BWDownloadProgressListener;
import com.obvefen.utils.net.BWExpansionDownloaderService;
import com.obvefen.utils.net.BWNetUtils;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.samsung.zirconia.LicenseCheckListener;
import com.samsung.zirconia.Zirconia;

import java.io.File;
import java.net.HttpURLConnection;

import org.bridge.lib.BridgeActivity;

/**
 * Implements IDownloaderClient so the expansion downloader stub can report service connection,
 * state changes and progress back here. These callbacks can only arrive while
 * mDownloaderClientStub exists and is connected.
 */
public class ObveFenMainActivity extends Activity implements IDownloaderClient {

    private FrameLayout mainFrame;
    /**
     * The listeners below switch between downloadFrame, launchDownloadFrame, cancelDownloadFrame
     * and infoDownloadFrame by showing one and hiding the others.
     */
    private RelativeLayout downloadFrame;
    private RelativeLayout launchDownloadFrame;
    private RelativeLayout cancelDownloadFrame;
    private RelativeLayout infoDownloadFrame;
    private HttpURLConnection connection;
    private ImageButton btnCancel, btnYesLaunchFrame, btnNoLaunchFrame, btnYesCancelFrame, btnNoCancelFrame, btnOkInfoFrame;
    private TextView downloadSpeed;
    private ProgressBar loading;
    private WebView advertisementView;
    /**
     * Created on the first onStart, so it is bound to the main looper. License callbacks post
     * through it to reach the UI thread.
     */
    private Handler mHandler;
    private LicenseChecker mChecker;
    private TextView infoText, infoLaunchDownloadText;
    /**
     * Written by the resource-check thread in runApplication and read on the UI thread by
     * downloadResourcesListener to compute the transfer speed.
     */
    private long startTime;
    private LicenseCheckerCallback mGoogleLicenseCheckerCallback;
    private LicenseCheckListener mSamsungLicenseCheckerCallback;
    private Zirconia mZirconia;
    /**
     * Fed by two sources in different units: expansion-download progress in steps of 256 bytes,
     * and BWCommunicationService progress in KiB.
     */
    private RoundProgress progress;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again whenever the activity returns to the foreground. mHandler is set on
        // the first start only, so the license check and runApplication run once per activity and
        // a restart keeps the screen as it was left.
        if (null != mHandler) {
            return;
        }
        // Because this runs in onStart on the UI thread, every Runnable posted to mHandler runs on
        // the UI thread.
        mHandler = new Handler();

        switch (ObveFenConstant.BUILD_TYPE) {
            case DEVELOPMENT_MODE:
                runApplication();
                break;
            case GOOGLE_LICENSE:
                // To implement License Check
                mGoogleLicenseCheckerCallback = new ObveFenLicenseCheckerCallback();
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                // You must use the public key belonging to your publisher account
                mChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(ObveFenConstant.SALT, getPackageName(), deviceId)),
                        "YOUR_BASE64_PUBLIC_KEY");
                // checkAccess returns at once. The outcome arrives later on
                // ObveFenLicenseCheckerCallback.
                mChecker.checkAccess(mGoogleLicenseCheckerCallback);
                break;
            case SAMSUNG_LICENSE:
                // Prepare the LicenseCheckListener implementation
                mSamsungLicenseCheckerCallback = new ObveFenSamsungLicenseCheckerCallback();
                mZirconia = new Zirconia(this);
                mZirconia.setLicenseCheckListener(mSamsungLicenseCheckerCallback);
                // The outcome arrives on ObveFenSamsungLicenseCheckerCallback, which posts it
                // through mHandler.
                mZirconia.checkLicense(false, false);
                break;
            // A build type without a case here starts no check and never calls runApplication, so
            // no layout is ever set.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before any other work, so an uncaught exception on any thread without its own
        // handler goes to BWExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new BWExceptionHandler(this));
    }

    @Override
    protected void onResume() {
        // The stub exists only after needDownloadResource has found that a download is required,
        // and it is cleared on completion. Otherwise resuming does nothing extra.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.connect(this);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Pairs with the connect in onResume, so the stub gets no callbacks while the activity is
        // stopped.
        if (null != mDownloaderClientStub) {
            mDownloaderClientStub.disconnect(this);
        }
        super.onStop();
    }

    /**
     * With the body empty, the back key cannot close this screen. The only ways out are the
     * dialogs' exit buttons, the info frame's OK button and startIntroActivity.
     */
    @Override
    public void onBackPressed() {
        // Never call super method on onbackpressed method
    }

    /*
     * Init ObveFen main activity views and their click listeners
     */
    private void initApp() {
        // Called only from runApplication, so these views exist only after the license passes or
        // in development mode. Every listener and callback that touches these fields relies on
        // that.
        setContentView(R.layout.main_layout);
        mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        downloadFrame = (RelativeLayout) findViewById(R.id.download_frame);
        launchDownloadFrame = (RelativeLayout) findViewById(R.id.launch_download_frame);
        cancelDownloadFrame = (RelativeLayout) findViewById(R.id.cancel_download_frame);
        infoDownloadFrame = (RelativeLayout) findViewById(R.id.info_download_frame);
        btnCancel = (ImageButton) findViewById(R.id.btn_download_cancel);
        btnYesLaunchFrame = (ImageButton) findViewById(R.id.btn_yes_launch_frame);
        btnNoLaunchFrame = (ImageButton) findViewById(R.id.btn_no_launch_frame);
        btnYesCancelFrame = (ImageButton) findViewById(R.id.btn_yes_cancel_frame);
        btnNoCancelFrame = (ImageButton) findViewById(R.id.btn_no_cancel_frame);
        btnOkInfoFrame = (ImageButton) findViewById(R.id.btn_ok_info_frame);
        progress = (RoundProgress) findViewById(R.id.progress_bar);
        downloadSpeed = (TextView) findViewById(R.id.download_speed);
        loading = (ProgressBar) findViewById(R.id.advertisement_progress_view);
        advertisementView = (WebView) findViewById(R.id.advertisement_view);
        infoText = (TextView) findViewById(R.id.info_download_text);
        infoLaunchDownloadText = (TextView) findViewById(R.id.info_launch_download_text);

        // The main frame stays hidden until the resource check decides. NEED_DOWNLOAD_RESOURCE
        // shows it, and DONT_DOWNLOAD_RESOURCE goes straight to the intro.
        mainFrame.setVisibility(View.GONE);
        advertisementView.setBackgroundColor(Color.TRANSPARENT);
        // Together with the transparent background, this draws the ad page over the layout behind
        // it using a software layer.
        advertisementView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        infoLaunchDownloadText.setText(R.string.launch_download_text);

        btnCancel.setOnClickListener(btnCancelListener);
        btnYesLaunchFrame.setOnClickListener(btnYesLaunchFrameListener);
        btnNoLaunchFrame.setOnClickListener(btnNoLaunchFrameListener);
        btnYesCancelFrame.setOnClickListener(btnYesCancelFrameListener);
        btnNoCancelFrame.setOnClickListener(btnNoCancelFrameListener);
        btnOkInfoFrame.setOnClickListener(btnOkInfoFrameListener);
    }

    /**
     * Swaps the progress frame for the cancel confirmation. The download keeps running until
     * btnYesCancelFrame is pressed.
     */
    private View.OnClickListener btnCancelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cancelDownloadFrame.setVisibility(View.VISIBLE);
            downloadFrame.setVisibility(View.GONE);
        }
    };

    /**
     * Accepting the prompt swaps to the progress frame, loads the ad page and then starts the
     * expansion download.
     */
    private View.OnClickListener btnYesLaunchFrameListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            launchDownloadFrame.setVisibility(View.GONE);
            downloadFrame.setVisibility(View.VISIBLE);
            if (null != advertisementView) {
                // A false screenNormal picks the full-size URL; true picks the small one.
                String url = !BridgeActivity.screenNormal ? ObveFenConstant.MORE_GAME_URL
                        : ObveFenConstant.MORE_GAME_SMALL_URL;
                advertisementView.loadUrl(url);
                advertisementView.setWebChromeClient(webChromeClient);
            }
            // Any failure, including the exception needDownloadResource declares, replaces every
            // frame with the info frame showing the exception's message.
            try {
                needDownloadResource();
            } catch (final Exception e) {
                BWLogger.error("Error connection", e);
                // onClick already runs on the UI thread, so runOnUiThread executes this block at
                // once.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        infoDownloadFrame.setVisibility(View.VISIBLE);
                        infoText.setText(e.getMessage());
                        downloadFrame.setVisibility(View.GONE);
                        launchDownloadFrame.setVisibility(View.GONE);
                        cancelDownloadFrame.setVisibility(View.GONE);
                    }
                });
            }
        }
    };

    /**
     * Declining the download leads to the info frame, whose OK button finishes the activity.
     */
    private View.OnClickListener btnNoLaunchFrameListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            infoDownloadFrame.setVisibility(View.VISIBLE);
            infoText.setText(R.string.info_stop_download);
            downloadFrame.setVisibility(View.GONE);
            launchDownloadFrame.setVisibility(View.GONE);
            cancelDownloadFrame.setVisibility(View.GONE);
        }
    };

    private View.OnClickListener btnYesCancelFrameListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // mRemoteService is set only in onServiceConnected. If the service never connected,
            // the info frame is still shown but no pause request is sent.
            if (null != mRemoteService) {
                mRemoteService.requestPauseDownload();
            }
            infoDownloadFrame.setVisibility(View.VISIBLE);
            infoText.setText(R.string.info_stop_download);
            downloadFrame.setVisibility(View.GONE);
            launchDownloadFrame.setVisibility(View.GONE);
            cancelDownloadFrame.setVisibility(View.GONE);
        }
    };

    /**
     * Goes back from the confirmation to the progress frame and leaves the download untouched.
     */
    private View.OnClickListener btnNoCancelFrameListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cancelDownloadFrame.setVisibility(View.GONE);
            downloadFrame.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener btnOkInfoFrameListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Releases the active-screen hold taken in runApplication, because startIntroActivity,
            // the other place that releases it, is not reached on this path.
            BWPowerManager.getInstance(ObveFenMainActivity.this).releaseActiveScreen();
            finish();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        // While the page is below 100 the spinner is shown; at 100 it is hidden and the WebView is
        // revealed. For example, 30 makes loading visible once, and 100 swaps it for
        // advertisementView.
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress < 100 && loading.getVisibility() == View.GONE) {
                loading.setVisibility(View.VISIBLE);
            }
            if (progress == 100) {
                loading.setVisibility(View.GONE);
                advertisementView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Results are posted through mHandler so that showBuyDialog and runApplication run on the UI
     * thread. The isFinishing check stops a late result from acting on an activity that is
     * closing.
     */
    private class ObveFenSamsungLicenseCheckerCallback implements LicenseCheckListener {

        @Override
        public void licenseCheckedAsInvalid() {
            if (!isFinishing()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        BWLogger.debug("Samsung don not allow access");
                        showBuyDialog();
                    }
                });
            }
        }

        @Override
        public void licenseCheckedAsValid() {
            if (!isFinishing()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        BWLogger.debug("Samsung Allow access");
                        runApplication();
                    }
                });
            }
        }

    }

    /**
     * The LicenseChecker may call these methods off the UI thread, which is why each result is
     * posted to mHandler before any UI work.
     */
    private class ObveFenLicenseCheckerCallback implements LicenseCheckerCallback {

        @Override
        public void allow(int reason) {
            // Should allow user to access paid features now.
            if (!isFinishing()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        BWLogger.debug("Allow access");
                        runApplication();
                    }
                });
            }
        }

        @Override
        public void dontAllow(int reason) {
            // Should not allow access: inform the user and let the dialog shut down the app.
            if (!isFinishing()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        BWLogger.debug("Don not allow access");
                        showBuyDialog();
                    }
                });
            }

        }

        @Override
        public void applicationError(int errorCode) {
            // errorCode is only logged, and every error leads to the same exit dialog.
            BWLogger.error("License error : " + errorCode);
            if (!isFinishing()) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        showErrorLicenseDialog();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mChecker is non-null only in GOOGLE_LICENSE builds, so onDestroy on it runs only there.
        if (null != mChecker) {
            mChecker.onDestroy();
        }
    }

    /*
     * Tries to load old zip resources
     */
    private void tryLoadingOldResource() {
        // Called from the resource-check thread after an exception, so every file check and view
        // change is moved to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                File zipFile = new File(ObveFenConstant.GAME_RESOURCE_PATH + ".zip");
                // A local archive counts as usable only if its length matches this byte count
                // exactly. A shorter file, such as a partial copy, fails the check.
                long serverContentSize = 115323599l;
                long currentContentSize = zipFile.length();
                // The first choice is a complete .zip and the second a complete .obb renamed to
                // .zip. Otherwise the info frame reports the error, and its OK button exits.
                if (BWFileUtils.existsFile(ObveFenConstant.GAME_RESOURCE_PATH + ".zip")
                        && serverContentSize == currentContentSize) {
                    BWLogger.debug("Resources have old!!!!!");
                    startIntroActivity();
                } else if (BWFileUtils.existsFile(ObveFenConstant.GAME_RESOURCE_PATH + ".obb")
                        && serverContentSize == new File(ObveFenConstant.GAME_RESOURCE_PATH + ".obb").length()) {
                    // Must change file name and load resource again
                    if (BWFileUtils.renameFile(ObveFenConstant.GAME_RESOURCE_PATH + ".obb",
                            ObveFenConstant.GAME_RESOURCE_PATH + ".zip")) {
                        BWLogger.debug("Renames obb file to zip file||||");
                        startIntroActivity();
                    } else {
                        // If the rename fails, the same error frame is shown as when no usable
                        // file exists. mainFrame is made visible because initApp hid it.
                        mainFrame.setVisibility(View.VISIBLE);
                        infoDownloadFrame.setVisibility(View.VISIBLE);
                        infoText.setText(R.string.info_error_download_resource);
                        downloadFrame.setVisibility(View.GONE);
                        launchDownloadFrame.setVisibility(View.GONE);
                        cancelDownloadFrame.setVisibility(View.GONE);
                    }
                } else {
                    mainFrame.setVisibility(View.VISIBLE);
                    infoDownloadFrame.setVisibility(View.VISIBLE);
                    infoText.setText(R.string.info_error_download_resource);
                    downloadFrame.setVisibility(View.GONE);
                    launchDownloadFrame.setVisibility(View.GONE);
                    cancelDownloadFrame.setVisibility(View.GONE);
                }
            }
        });
    }

    /***************************************/
    // ====================================//
    // ======== START OBB DOWNLOADER ======//
    // ====================================//
    /***************************************/
    private IStub mDownloaderClientStub;
    /**
     * Proxy to the download service, available only after onServiceConnected.
     */
    private IDownloaderService mRemoteService;

    private void showErrorLicenseDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);

        dlg.setTitle(R.string.error_license_checker_title);
        dlg.setMessage(R.string.error_license_checker_body);

        // The dialog cannot be cancelled, so the exit button, which finishes the activity, is the
        // only way out.
        dlg.setCancelable(false);
        dlg.setNegativeButton(R.string.button_exit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        dlg.create();
        dlg.show();
    }

    private void showBuyDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);

        dlg.setTitle(R.string.unlicensed_dialog_title);
        // The store name placed in the message depends only on BUILD_TYPE: GOOGLE_LICENSE gives
        // Google Play, and any other type gives Samsung Apps.
        dlg.setMessage(getResources().getString(R.string.unlicensed_dialog_body,
                ObveFenConstant.BUILD_TYPE == ObveFenConstant.BuildType.GOOGLE_LICENSE ? "Google Play" : "Samsung Apps"));

        dlg.setCancelable(false);
        dlg.setNegativeButton(R.string.button_exit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        dlg.create();
        dlg.show();
    }

    @Override
    public void onServiceConnected(Messenger m) {
        Log.i("ObveFenMainActivity->onServiceConnected", "created mRemoteService");
        // The proxy is built from the service's Messenger, and the client stub's Messenger is sent
        // back so the service can deliver state and progress callbacks.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        Log.i("ObveFenMainActivity->onDownloadStateChanged", "newState = " + newState);
        switch (newState) {
            // On completion the stub is disconnected and cleared first, so a repeated COMPLETED
            // event or a later onResume does nothing more.
            case STATE_COMPLETED:
                if (null != mDownloaderClientStub) {
                    mDownloaderClientStub.disconnect(this);
                    mDownloaderClientStub = null;
                    // This local Handler is bound to the looper of the thread running this
                    // callback.
                    Handler delayHandler = new Handler();
                    // After 5000 ms the downloaded .obb is renamed to .zip and the intro starts.
                    // If the file is missing or the rename fails, nothing happens and the screen
                    // stays as it was.
                    delayHandler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (BWFileUtils.existsFile(ObveFenConstant.GAME_RESOURCE_PATH + ".obb")) {
                                // Must change file name and load resource again
                                if (BWFileUtils.renameFile(ObveFenConstant.GAME_RESOURCE_PATH + ".obb",
                                        ObveFenConstant.GAME_RESOURCE_PATH + ".zip")) {
                                    BWLogger.debug("Resources have been successfully downloaded!!!!!");
                                    startIntroActivity();
                                }
                            }
                        }
                    }, 5000);
                }
                break;
            // A missing SD card leads to the info frame, whose OK button exits.
            case STATE_PAUSED_SDCARD_UNAVAILABLE:
                infoDownloadFrame.setVisibility(View.VISIBLE);
                infoText.setText(R.string.info_sdcard_space);
                downloadFrame.setVisibility(View.GONE);
                launchDownloadFrame.setVisibility(View.GONE);
                cancelDownloadFrame.setVisibility(View.GONE);
                break;

            // All other states, including other pause and failure states, leave the screen
            // unchanged.
            default:
                break;
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        Log.i("ObveFenMainActivity->onDownloadProgress", "progress = " + progress.mOverallProgress);
        // The parameter shadows the field, hence this.progress. Shifting right by 8 divides by
        // 256, so totals below 2^39 bytes fit in the int the view takes. For example, a
        // 300,000,000-byte total becomes 1,171,875, and the progress ratio is kept.
        this.progress.setMax((int) (progress.mOverallTotal >> 8));
        this.progress.setProgress((int) (progress.mOverallProgress >> 8));
    }

    /***************************************/
    // ====================================//
    // ============ END OBB ===============//
    // ====================================//
    /***************************************/

    private void needDownloadResource() throws Exception {
        // Build an Intent to start this activity from the Notification
        Intent notifierIntent = new Intent(this, getClass());
        // NEW_TASK with CLEAR_TOP lets the download notification bring this activity back and
        // clear any activities above it.
        notifierIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and updates its
        // extras instead of making a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notifierIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            // Start the download service from Expansion API (if required)
            int startResult = DownloaderClientMarshaller.startDownloadServiceIfRequired(this, pendingIntent,
                    BWExpansionDownloaderService.class);

            // If download has started, initialize this activity to show
            // download progress
            if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                Log.i("DownloaderActivity->onCreate()", "Start to download the expansion files");
                // Any result other than NO_DOWNLOAD_REQUIRED means the service was started, so a
                // stub is created and connected to receive its callbacks, starting with
                // onServiceConnected.
                mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this,
                        BWExpansionDownloaderService.class);
                mDownloaderClientStub.connect(this);
            }
            // If the download wasn't necessary, fall through to start the app
            else {
                // The expansion files are already present, so the app goes straight to the intro.
                BWLogger.debug("Resources have been successfully uploaded!!!!!");
                startIntroActivity();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // This exception is printed and not rethrown, so the caller's error frame is not shown
            // for it.
            e.printStackTrace();
        }
    }

    /**
     * Registered with BWCommunicationService in runApplication. Integer division turns bytes into
     * KiB: for example, a 5,000,000 total and 1,500,000 received become 4882 and 1464.
     */
    BWDownloadProgressListener downloadResourcesListener = new BWDownloadProgressListener() {

        @Override
        public void onProgress(final int totalSize, final int transferred) {
            // Progress may arrive on a worker thread, so the view updates are moved to the UI
            // thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    int maxSize = totalSize / 1024;
                    int sizeReceived = transferred / 1024;
                    String transferSpeed = BWNetUtils.calculateDownloadSpeed(startTime, sizeReceived, maxSize);
                    progress.setMax(maxSize);
                    progress.setProgress(sizeReceived);
                    downloadSpeed.setText(transferSpeed);
                }
            });
        }
    };

    /**
     * Entered once the license passes or in development mode. The screen is kept active until
     * startIntroActivity, or the info frame's OK button, releases it.
     */
    private void runApplication() {
        // initApp must run first, because the listeners, the resource-check results and
        // tryLoadingOldResource all use the views it looks up.
        initApp();
        BWLogger.debug("Request Active Screen");
        // Paired with releaseActiveScreen in startIntroActivity and in the info frame's OK
        // handler.
        BWPowerManager.getInstance(this).requestActiveScreen();
        BWUtils.configApplication(this);
        // The listener is registered before the check thread starts, so any progress that thread
        // reports reaches the UI.
        BWCommunicationService.getInstance(this).setProgressListener(downloadResourcesListener);
        // Network and file work run off the UI thread, and every view change made from here goes
        // through runOnUiThread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Taken before the directory and resource work, so the download speed is
                    // measured from the start of this thread's work.
                    startTime = System.currentTimeMillis();
                    BWFileUtils.createGameDirectory(ObveFenConstant.GAME_RESOURCE_FOLDER);
                    BWFileUtils.createFile(ObveFenConstant.GAME_RESOURCE_FOLDER + "/ObveFen.save");
                    int result = BWCommunicationService.getInstance(ObveFenMainActivity.this).checkResource(
                            ObveFenConstant.GAME_RESOURCE_FOLDER);
                    // Any result other than NEED_DOWNLOAD_RESOURCE and DONT_DOWNLOAD_RESOURCE leaves
                    // mainFrame hidden and nothing visible.
                    switch (result) {
                        case BWCommunicationService.NEED_DOWNLOAD_RESOURCE:
                            // New resources available: show alert for download resource
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    mainFrame.setVisibility(View.VISIBLE);
                                }
                            });
                            break;
                        case BWCommunicationService.DONT_DOWNLOAD_RESOURCE:
                            // Resources are up to date: direct run to main game
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    BWLogger.debug("Resources have already been uploaded!!!!!");
                                    startIntroActivity();
                                }
                            });
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // A failure in directory creation, file creation or the resource check falls
                    // back to an archive already on disk.
                    BWLogger.error("Error connection", e);
                    tryLoadingOldResource();
                }
            }
        }).start();
    }

    private void startIntroActivity() {
        // Stops BWCommunicationService downloading and releases the screen hold before the intro
        // is launched.
        BWCommunicationService.getInstance(this).stopDownloading(true);
        BWPowerManager.getInstance(this).releaseActiveScreen();
        Intent intent = new Intent();
        // CLEAR_TOP followed by finish removes this activity, so the launch screen is not kept
        // behind the intro.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, ObveFenIntroActivity.class);
        startActivity(intent);
        finish();
    }
}
