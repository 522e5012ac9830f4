/*
 * Holds one process-wide screen-dim wake lock. requestActiveScreen() acquires it, and
 * releaseActiveScreen() registers user activity before releasing it.
 */
package com.obvefen.utils;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

public class BWPowerManager {

	private static BWPowerManager instance;

	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;

	private BWPowerManager(Context context) {

		powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Black Water Tag");
	}

	/**
	 * The first caller's context creates the instance, and later contexts are ignored.
	 */
	public static BWPowerManager getInstance(Context context) {

		if (instance == null) {

			instance = new BWPowerManager(context);
		}

		return instance;
	}

	public PowerManager getPowerManager() {
		return powerManager;
	}

	public void requestActiveScreen() {
		wakeLock.acquire();
	}

	public void releaseActiveScreen() {
		// Registering user activity first restarts the screen timeout, so the display does not dim
		// the moment the lock drops.
		powerManager.userActivity(SystemClock.uptimeMillis(), true);
		try {
			if (wakeLock != null) {
				wakeLock.release();
			}
		} catch (Throwable th) {
			// release fails if the lock is not held
		}
	}
}
