/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): the requests a client sends to the service.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {

	void requestPauseDownload();

	/** Registers the client's messenger, which then receives the service's state and progress. */
	void onClientUpdated(Messenger clientMessenger);
}
