/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): the proxy through which a client sends its
 * requests to the service's messenger.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class DownloaderServiceMarshaller {

	public static final int MSG_REQUEST_PAUSE_DOWNLOAD = 1;
	/** Its replyTo is the client's messenger. */
	public static final int MSG_REQUEST_CLIENT_UPDATE = 2;

	public static IDownloaderService CreateProxy(final Messenger serviceMessenger) {
		return new IDownloaderService() {

			@Override
			public void requestPauseDownload() {
				send(Message.obtain(null, MSG_REQUEST_PAUSE_DOWNLOAD));
			}

			@Override
			public void onClientUpdated(Messenger clientMessenger) {
				Message msg = Message.obtain(null, MSG_REQUEST_CLIENT_UPDATE);
				msg.replyTo = clientMessenger;
				send(msg);
			}

			private void send(Message msg) {
				try {
					serviceMessenger.send(msg);
				}
				catch (RemoteException e) {
					Log.e("DownloaderServiceMarshaller", "service gone", e);
				}
			}
		};
	}
}
