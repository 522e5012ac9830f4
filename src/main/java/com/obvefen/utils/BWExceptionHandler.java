/*
 * Records uncaught exceptions. Each crash's stack trace is turned into a string and written to a
 * timestamped log file under a fixed storage directory. When the remote flag is set, the trace is
 * also posted as a form with the app version and device build fields. The previously installed
 * default handler then still receives the exception.
 */
package com.obvefen.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.Time;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class BWExceptionHandler implements Thread.UncaughtExceptionHandler {

	public static String DEBUG_SDCARD_STACKTRACE = "/sdcard/obvefen_stack_traces";
	public static String DEBUG_REMOTE_STACKTRACE = "http://203.0.113.10:8086/exception-handler/upload.html";
	private final Thread.UncaughtExceptionHandler defaultUEH;
	private String appVersion;
	private Context context;
	private final boolean writeLocal = true;
	private final boolean writeRemote = false;

	public BWExceptionHandler(Context context) {
		this.context = context;
		// Captures whichever handler is the default when this object is built, so build it before
		// installing it as the default, or it would capture itself.
		defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			BWLogger.error("Name not found", e);
			// The fallback text keeps appVersion non-null for the form fields.
			appVersion = "appVersion: Name not found";
		}
	}

	public void uncaughtException(Thread t, Throwable e) {
		final Time time = new Time();
		time.set(System.currentTimeMillis());
		// The fields are not zero-padded, so 14:05:09 gives "14-5-9" and the file
		// "ObveFen-Exception-14-5-9.log"; only the time of day is used.
		final String timestamp = time.hour + "-" + time.minute + "-" + time.second;
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		String stacktrace = result.toString();
		printWriter.close();
		String filename = "ObveFen-Exception-" + timestamp + ".log";
		if (writeLocal) {
			writeToFile(stacktrace, filename);
		}
		if (writeRemote) {
			sendToServer(stacktrace, filename);
		}
		// Handing the exception on last lets the platform finish its usual crash handling once the
		// trace is saved.
		defaultUEH.uncaughtException(t, e);
	}

	private void writeToFile(String stacktrace, String filename) {
		try {
			File dir = new File(DEBUG_SDCARD_STACKTRACE);
			if (!dir.exists()) {
				// mkdirs() also creates missing parent directories; its result is not checked, so
				// a failure shows up as the FileWriter exception caught below.
				dir.mkdirs();
			}
			// FileWriter truncates an existing file of the same name rather than appending to it.
			BufferedWriter bos = new BufferedWriter(new FileWriter(DEBUG_SDCARD_STACKTRACE + "/" + filename));
			bos.write(stacktrace);
			bos.flush();
			bos.close();
		} catch (Exception e) {
			// Failures are only printed, so a write problem never stops the handoff to the default
			// handler.
			e.printStackTrace();
		}
	}

	private void sendToServer(String stacktrace, String filename) {
		HttpParams myHttpParams = new BasicHttpParams();
		// The connect and read timeouts are both 500 ms, which keeps the request short while the
		// crashing process waits on it.
		HttpConnectionParams.setConnectionTimeout(myHttpParams, 500);
		HttpConnectionParams.setSoTimeout(myHttpParams, 500);
		DefaultHttpClient httpClient = new DefaultHttpClient(myHttpParams);
		HttpPost httpPost = new HttpPost(DEBUG_REMOTE_STACKTRACE);
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("appVersion", appVersion));
		nvps.add(new BasicNameValuePair("devBoard", Build.BOARD));
		nvps.add(new BasicNameValuePair("devBrand", Build.BRAND));
		nvps.add(new BasicNameValuePair("devDevice", Build.DEVICE));
		nvps.add(new BasicNameValuePair("devId", Build.ID));
		nvps.add(new BasicNameValuePair("devManufacturer", Build.MANUFACTURER));
		nvps.add(new BasicNameValuePair("devModel", Build.MODEL));
		nvps.add(new BasicNameValuePair("devProduct", Build.PRODUCT));
		nvps.add(new BasicNameValuePair("devVersionCodename", Build.VERSION.CODENAME));
		nvps.add(new BasicNameValuePair("devVersionIncremental", Build.VERSION.INCREMENTAL));
		nvps.add(new BasicNameValuePair("devVersionRelease", Build.VERSION.RELEASE));
		nvps.add(new BasicNameValuePair("devVersionSDK", Build.VERSION.SDK));
		nvps.add(new BasicNameValuePair("filename", filename));
		nvps.add(new BasicNameValuePair("stacktrace", stacktrace));
		try {
			// The fields are URL-encoded as UTF-8 so the multi-line stack trace survives in the
			// request body.
			httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			httpClient.execute(httpPost);
		} catch (IOException e) {
			BWLogger.error("Name not found", e);
		}

	}
}
