package com.obvefen.utils.net;

public class BWNetUtils {

	public static String calculateDownloadSpeed(long startTime, int readBytes, int contentLength) {
		// Elapsed time is in milliseconds, so multiplying by 1000 gives readBytes per second. The
		// launcher passes kilobytes, hence the KB/s unit below 1024. Zero elapsed time gives Infinity.
		double speed = (readBytes * 1000D) / Math.abs(System.currentTimeMillis() - startTime);
		String metric;
		if (speed < 1024) {
			metric = " KB/s";
		}
		else if (speed < 1024 * 1024) {
			metric = " MB/s";
			speed /= 1024;
		}
		else {
			speed /= 1024 * 1024;
			metric = " GB/s";
		}

		// No decimals, padded to width 4: 512.4 gives " 512".
		return String.format("%4.0f", speed) + metric;
	}
}
