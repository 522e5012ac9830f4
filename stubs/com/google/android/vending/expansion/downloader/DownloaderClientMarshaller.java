/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): starts the download service and gives a client
 * the stub that binds it. Which files to fetch would come only from the Google Play licence server,
 * so a download is always reported as required.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

public class DownloaderClientMarshaller {

	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int LVL_CHECK_REQUIRED = 1;
	public static final int DOWNLOAD_REQUIRED = 2;

	/** Message from the service to a client: the state is in arg1. */
	public static final int MSG_ONDOWNLOADSTATE_CHANGED = 1;

	/** Extra of the service intent: what the download notification opens. */
	public static final String EXTRA_PENDING_INTENT = "EPI";

	public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
			Class<?> serviceClass) throws NameNotFoundException {
		Intent intent = new Intent();
		intent.putExtra(EXTRA_PENDING_INTENT, notificationClient);
		return startDownloadServiceIfRequired(context, intent, serviceClass);
	}

	/** The intent's extras (as from an alarm) are passed on to the service. */
	public static int startDownloadServiceIfRequired(Context context, Intent intent, Class<?> serviceClass)
			throws NameNotFoundException {
		Intent service = new Intent(context, serviceClass);
		service.putExtras(intent);
		context.startService(service);
		return DOWNLOAD_REQUIRED;
	}

	/** The stub's messenger hands the service's messages to the client on the main thread. */
	public static IStub CreateStub(final IDownloaderClient client, final Class<?> serviceClass) {
		return new IStub() {

			private boolean bound;

			private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {

				@Override
				public void handleMessage(Message msg) {
					if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) {
						client.onDownloadStateChanged(msg.arg1);
					}
				}
			});

			private final ServiceConnection connection = new ServiceConnection() {

				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					client.onServiceConnected(new Messenger(service));
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
				}
			};

			@Override
			public Messenger getMessenger() {
				return messenger;
			}

			@Override
			public void connect(Context c) {
				if (!bound) {
					bound = c.bindService(new Intent(c, serviceClass), connection, Context.BIND_AUTO_CREATE);
				}
			}

			@Override
			public void disconnect(Context c) {
				if (bound) {
					c.unbindService(connection);
					bound = false;
				}
			}
		};
	}
}
