/*
 * Broadcast receiver that asks the expansion downloader library to start
 * BWExpansionDownloaderService if it is required; a package lookup failure is only printed.
 */
package com.obvefen.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class BWExpansionDownloaderAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		try {

			DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent,
					BWExpansionDownloaderService.class);

		}
		catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
	}
}
