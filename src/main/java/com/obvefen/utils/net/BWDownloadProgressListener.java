package com.obvefen.utils.net;

public interface BWDownloadProgressListener {

	/**
	 * Both values are byte counts. totalSize is -1 when the server gave no length.
	 */
	public void onProgress(int totalSize, int progress);

}
