/*
 * Checks, downloads and resumes a game resource archive over HttpURLConnection, and sends text GET
 * and POST requests through Apache HttpClient with one shared cookie context. A download goes
 * through three calls in order. checkResource may reset progress and delete old files.
 * createHttpURLConnection then sends a Range header that starts at the bytes already read.
 * downloadResource appends to the file and reports progress. The read count, total size and stop
 * flag are static, so every instance shares one download state, and stopDownloading ends the read
 * loop at its next chunk. Every network call first checks for a mobile or Wi-Fi connection and
 * throws without one.
 */
package com.obvefen.utils.net;

import android.content.Context;
import android.os.Environment;

import com.obvefen.R;
import com.obvefen.constants.ObveFenConstant;
import com.obvefen.utils.BWFileUtils;
import com.obvefen.utils.BWLogger;
import com.obvefen.utils.BWPreferencesManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class BWCommunicationService {

	public static final int BUFFER_SIZE = 1024;

	//http communication timeout
	public static final int DEFAULT_TIMEOUT = 15000; // milliseconds


	/**
	 * Volatile so that a value set through stopDownloading on another thread is seen by the read
	 * loop that polls it.
	 */
	private static volatile boolean STOP_DOWNLOAD = false;
	/**
	 * Bytes appended to the file so far; it becomes the start of the next Range header and is
	 * reset only in checkResource.
	 */
	private static int READ_BYTES = 0;
	/**
	 * Taken from the first connection of a download and then kept, so a resumed connection's
	 * shorter length does not replace it; -1 if the server sent no length.
	 */
	private static int TOTAL_SIZE = 0;

	/**
	 * Bytes still to fetch, TOTAL_SIZE minus READ_BYTES; e.g. 1000 total with 400 read gives 600.
	 */
	private int occupiedSize;

	private static BWCommunicationService instance;

	private Context context;

	private BWDownloadProgressListener progressListener;


	/**
	 * checkResource returns NEED_ or DONT_DOWNLOAD_RESOURCE, and downloadResource returns OK_,
	 * STOP_ or NEED_REDOWNLOAD_RESOURCE.
	 */
	public static final int ERROR_WRITE_TO_SDCARD = 0;
	public static final int OK_DOWNLOAD_RESOURCE = 1;
	public static final int STOP_DOWNLOAD_RESOURCE = 2;
	public static final int NEED_DOWNLOAD_RESOURCE = 3;
	public static final int DONT_DOWNLOAD_RESOURCE = 4;
	public static final int ERROR_DOWNLOAD_RESOURCE = 5;
	public static final int NEED_REDOWNLOAD_RESOURCE = 6;

	/**
	 * Shared by every request of this instance through localContext, so cookies the server sets
	 * survive even though each call builds a new HttpClient.
	 */
	private CookieStore cookieStore = new BasicCookieStore();
	private HttpContext localContext = new BasicHttpContext();

	public BWCommunicationService(Context context) {
		super();

		this.context = context;

		// Bind custom cookie store to the local context
		localContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

	}

	/**
	 * Keeps the first instance; later calls ignore their context argument.
	 */
	public static BWCommunicationService getInstance(Context context) {
		if (instance == null) {
			instance = new BWCommunicationService(context);
		}

		return instance;
	}

	/**
	 * The connection is already connected on return, so downloadResource can read from it
	 * directly.
	 */
	public HttpURLConnection createHttpURLConnection(String urlAddress) throws Exception {

		if (!BWConnectionManager.getInstance(context).isInternetAvailable())
			throw new Exception(context.getResources().getString(R.string.info_error_download_resource));

		URL url = new URL(urlAddress);

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(DEFAULT_TIMEOUT);
		// a server that stops sending ends the download's read loop with a timeout
		conn.setReadTimeout(DEFAULT_TIMEOUT);
		// resume from the bytes already downloaded
		conn.setRequestProperty("Range", "bytes=" + READ_BYTES + "-");

		conn.connect();
		return conn;

	}

	//http communication
	private DefaultHttpClient createHttpClient() {

		// A fresh client per request, with 15-second connect and socket timeouts; the calling
		// method shuts its connection manager down when it is done.
		HttpParams myHttpParams = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(myHttpParams, DEFAULT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(myHttpParams, DEFAULT_TIMEOUT);

		return new DefaultHttpClient(myHttpParams);
	}

	/**
	 * Returns null instead of throwing when execution fails, and the callers' retry loops treat
	 * null as the signal to try again; an HTTP error status still yields a response and is not
	 * retried.
	 */
	private HttpResponse executeRequest(HttpClient client, HttpPost request) {
		HttpResponse response = null;

		try {
			response = client.execute(request, localContext);
		}
		catch (Exception ex) {
			BWLogger.error("Error posting request : ", ex);
		}

		return response;
	}

	private HttpResponse executeRequest(HttpClient client, HttpGet request) {
		HttpResponse response = null;

		try {
			response = client.execute(request, localContext);
		}
		catch (Exception ex) {
			BWLogger.error("Error geting request : ", ex);
		}

		return response;
	}

	public String executeHttpPost(String url, String body) throws BWCommunicationException {

		if (!BWConnectionManager.getInstance(context).isInternetAvailable())
			throw new BWCommunicationException(context.getResources().getString(R.string.info_error_download_resource));

		DefaultHttpClient httpclient = createHttpClient();

		HttpPost request = new HttpPost(url);

		try {
			// If this throws, the error is only logged and the request goes out with no body.
			StringEntity params = new StringEntity(body, "UTF-8");
			request.setEntity(params);
		}
		catch (UnsupportedCharsetException ex) {
			BWLogger.error("Error setting up post body", ex);
		}

		HttpResponse response = null;
		// try 3 times in case of error
		int countResponse = 0;

		// Runs at most three times: after the third attempt countResponse becomes 3 and the loop
		// ends even if response is still null.
		do {
			BWLogger.debug("Execute Request #" + countResponse);
			response = executeRequest(httpclient, request);
		}
		while (++countResponse < 3 && response == null);

		if (response == null)
			throw new BWCommunicationException("Error posting request!");

		try {
			if (response != null) {
				// Read the response stream
				StringBuffer buf = new StringBuffer();

				InputStream is = response.getEntity().getContent();

				BufferedReader br = new BufferedReader(new InputStreamReader(is));

				// readLine strips line endings, so a multi-line body comes back joined into one
				// string, and the bytes are decoded with the platform default charset.
				String line = br.readLine();

				while (line != null) {
					buf.append(line);
					line = br.readLine();
				}

				br.close();
				is.close();

				BWLogger.debug("reponse body: " + buf.toString());
				return buf.toString();
			}

		}
		catch (Exception ex) {
			BWLogger.error("Error reading response!", ex);
		}
		finally {
			// closes the response stream and its connection, also when reading fails partway
			httpclient.getConnectionManager().shutdown();
		}

		// Reached only when reading the body fails, so the caller gets null rather than an
		// exception.
		return null;

	}

	/**
	 * Works like executeHttpPost, except that each retry builds a new HttpGet from the URL.
	 */
	public String executeHttpGet(String url) throws BWCommunicationException {

		if (!BWConnectionManager.getInstance(context).isInternetAvailable())
			throw new BWCommunicationException(context.getResources().getString(R.string.info_error_download_resource));

		DefaultHttpClient httpclient = createHttpClient();

		HttpResponse response = null;
		// try 3 times in case of error

		int countResponse = 0;
		do {
			BWLogger.debug("Execute Request #" + countResponse);
			response = executeRequest(httpclient, new HttpGet(url));
		}
		while (++countResponse < 3 && response == null);

		if (response == null)
			throw new BWCommunicationException("Error geting request!");

		try {
			if (response != null) {
				// Read the response stream
				StringBuffer buf = new StringBuffer();

				InputStream is = response.getEntity().getContent();

				BufferedReader br = new BufferedReader(new InputStreamReader(is));

				String line = br.readLine();

				while (line != null) {
					buf.append(line);
					line = br.readLine();
				}

				br.close();
				is.close();

				BWLogger.debug("reponse body: " + buf.toString());
				return buf.toString();
			}

		}
		catch (Exception ex) {
			BWLogger.error("Error reading response!", ex);
		}
		finally {
			// closes the response stream and its connection, also when reading fails partway
			httpclient.getConnectionManager().shutdown();
		}

		return null;

	}

	/**
	 * File checks use ObveFenConstant.GAME_RESOURCE_PATH, while deletion uses the argument. The
	 * sizes are stored in preferences before any decision is made.
	 */
	public int checkResource(String gameResourceFolder) {

		// Starts as no download, so a zip of the expected size is left alone.
		int result = DONT_DOWNLOAD_RESOURCE;

		File resourceFile = new File(ObveFenConstant.GAME_RESOURCE_PATH + ".zip");
		File obbResourceFile = new File(ObveFenConstant.GAME_RESOURCE_PATH + ".obb");

		long resourceFileSizeLength = resourceFile.length();
		// File.length returns 0 for a missing file, so an absent zip never matches this size.
		long resourceServerSizeLength = 115323599L;
		BWPreferencesManager.getInstance(context).setServerContentSize(resourceServerSizeLength);
		BWPreferencesManager.getInstance(context).setDeviceContentSize(resourceFileSizeLength);

		if (resourceFileSizeLength != resourceServerSizeLength) {

			long obbResourceFileSizeLength = obbResourceFile.length();

			// An obb copy of the right size is renamed to the zip, and a fresh download is needed
			// only if that rename fails.
			if (obbResourceFileSizeLength == resourceServerSizeLength) {

				if (BWFileUtils.renameFile(ObveFenConstant.GAME_RESOURCE_PATH + ".obb", ObveFenConstant.GAME_RESOURCE_PATH + ".zip") == false) {
					// DELETE FILES AND RE-DOWNLOAD
					result = NEED_DOWNLOAD_RESOURCE;
				}
				else {
					// OK - we don't need to re-download the files
					result = DONT_DOWNLOAD_RESOURCE;
				}
			}
			else {
				// DELETE FILES AND RE-DOWNLOAD
				result = NEED_DOWNLOAD_RESOURCE;
			}
		}

		// Resetting the shared counters makes the next Range header start at byte 0 and lets
		// downloadResource take a new total size.
		if (result == NEED_DOWNLOAD_RESOURCE) {
			READ_BYTES = 0;
			TOTAL_SIZE = 0;
			STOP_DOWNLOAD = false;
			BWFileUtils.deleteGameResource(gameResourceFolder);
		}

		return result;
	}

	/**
	 * Expects a connection from createHttpURLConnection and a file path in saveDir. Any failure,
	 * including a read timeout, is rethrown as a plain Exception carrying the localized download
	 * error text.
	 */
	public int downloadResource(HttpURLConnection httpConn, String saveDir) throws Exception {

		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;

		byte[] buffer = new byte[BUFFER_SIZE];

		try {

			int bytesRead = 0;

			// opens input stream from the HTTP connection
			bis = new BufferedInputStream(httpConn.getInputStream(), BUFFER_SIZE);

			// appends to an existing partial download
			bos = new BufferedOutputStream(new FileOutputStream(saveDir, true), BUFFER_SIZE);

			if (TOTAL_SIZE == 0)
				TOTAL_SIZE = httpConn.getContentLength();

			long availableMemory = BWFileUtils.getAvailableMemorySize(Environment.getExternalStorageDirectory().getAbsolutePath());
			occupiedSize = TOTAL_SIZE - READ_BYTES;

			if (availableMemory < occupiedSize) {
			}

			// A chunk read after the stop flag is set is neither written nor counted, so
			// READ_BYTES stays equal to the bytes appended and a later Range request resumes
			// exactly there.
			while ((bytesRead = bis.read(buffer)) > 0) {
				if (!STOP_DOWNLOAD) {
					bos.write(buffer, 0, bytesRead);

					READ_BYTES += bytesRead;
					if (progressListener != null)
						progressListener.onProgress(TOTAL_SIZE, READ_BYTES);
				}
				else {

					// Buffered bytes are flushed so the file holds everything already counted in
					// READ_BYTES.
					bos.flush();
					return STOP_DOWNLOAD_RESOURCE;
				}
			}

			bos.flush();

			// Catches a stop requested after the last chunk was written.
			if (STOP_DOWNLOAD) {
				return STOP_DOWNLOAD_RESOURCE;
			}

			File zipFile = new File(saveDir);
			long zipResourceSize = zipFile.length();
			// Compares the whole file, including bytes from earlier resumed runs; e.g. TOTAL_SIZE
			// 5000 with a 4800-byte file after the stream ended early gives
			// NEED_REDOWNLOAD_RESOURCE.
			if (TOTAL_SIZE == zipResourceSize)
				return OK_DOWNLOAD_RESOURCE;
			else
				return NEED_REDOWNLOAD_RESOURCE;

		}
		catch (final Exception ex) {
			throw new Exception("Error loading game data!\n" + context.getResources().getString(R.string.info_error_download_resource));
		}
		finally {
			// Close failures are ignored so they cannot replace the returned result or the
			// rethrown error.
			if (bis != null) {
				try {
					bis.close();
				}
				catch (final Exception ex) {
				}
			}

			if (bos != null) {
				try {
					bos.close();
				}
				catch (final Exception ex) {
				}
			}

			System.gc();
		}
	}

	/**
	 * Passing true makes a running downloadResource return at its next chunk. The flag stays set
	 * until false is passed or checkResource resets it, so it must be cleared before a new
	 * download.
	 */
	public void stopDownloading(boolean stopDownload) {
		STOP_DOWNLOAD = stopDownload;
	}

	public BWDownloadProgressListener getProgressListener() {
		return progressListener;
	}

	/**
	 * The listener is called from the read loop after each written chunk, with TOTAL_SIZE and
	 * READ_BYTES.
	 */
	public void setProgressListener(BWDownloadProgressListener progressListener) {
		this.progressListener = progressListener;
	}

}
