/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): what a download client is told by the service.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {

	int STATE_COMPLETED = 1;
	int STATE_PAUSED_BY_REQUEST = 2;
	int STATE_PAUSED_SDCARD_UNAVAILABLE = 3;
	int STATE_FAILED_UNLICENSED = 4;

	/** Hands the client the service's messenger once its stub is bound. */
	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
