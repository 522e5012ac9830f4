/*
 * Stand-in for the Google Play expansion downloader library
 * (com.google.android.vending.expansion.downloader): the byte counts of a download.
 */
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {

	public long mOverallTotal;
	public long mOverallProgress;

	public DownloadProgressInfo(long overallTotal, long overallProgress) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
	}
}
