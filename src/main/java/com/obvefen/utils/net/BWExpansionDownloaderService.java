package com.obvefen.utils.net;

import com.obvefen.constants.ObveFenConstant;
import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Supplies the licensing key, the salt and the alarm receiver that the expansion downloader
 * library requires.
 */
public class BWExpansionDownloaderService extends DownloaderService {

	// You must use the public key belonging to your publisher account
	public static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	// You should also modify this salt
	public static final byte[]	SALT			= ObveFenConstant.SALT;

	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		return SALT;
	}

	@Override
	public String getAlarmReceiverClassName() {
		// The library schedules retry alarms to this receiver, which restarts the service.
		return BWExpansionDownloaderAlarmReceiver.class.getName();
	}
}
