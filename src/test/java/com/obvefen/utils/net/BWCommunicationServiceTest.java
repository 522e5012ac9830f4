/*
 * Runs BWCommunicationService against a local HttpServer on a free port. "/text" records the
 * method and body and returns two lines. "/resource" serves a fixed 5000-byte block starting at
 * the offset in the Range header; sendLimit and stallAfterLimit make the reply short or silent.
 * Each download test first runs checkResource on an empty folder, which must report
 * NEED_DOWNLOAD_RESOURCE. tearDown releases any stalled handler through testEnded before stopping
 * the server.
 */
package com.obvefen.utils.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.obvefen.R;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BWCommunicationServiceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Filled from Random(7), so the bytes are the same on every run and the saved files can be
	 * compared byte for byte.
	 */
	private final byte[] content = new byte[5000];
	/**
	 * Filled by server threads; the tests read it only after the call that caused the request has
	 * returned.
	 */
	private final List<String> requests = new ArrayList<String>();
	private HttpServer server;
	private String base;
	private Context context;
	private BWCommunicationService service;
	// bytes the resource handler sends at most; less than asked makes a short file
	private int sendLimit = Integer.MAX_VALUE;
	// when set, the resource handler goes silent after sendLimit bytes until the test ends
	private volatile boolean stallAfterLimit;
	/**
	 * Released in tearDown; a stalling resource handler waits on it.
	 */
	private final CountDownLatch testEnded = new CountDownLatch(1);

	@Before
	public void setUp() throws Exception {
		new Random(7).nextBytes(content);
		context = RuntimeEnvironment.getApplication();
		// The services keep the first context they are given: start them from this one.
		for (Class<?> c : new Class<?>[] { BWCommunicationService.class, BWConnectionManager.class }) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		service = BWCommunicationService.getInstance(context);
		// Port 0 lets the system pick a free port, and base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/text", exchange -> {
			requests.add(exchange.getRequestMethod() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] body = "first line\nsecond line\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/resource", exchange -> {
			String range = exchange.getRequestHeaders().getFirst("Range");
			requests.add(range);
			// Keeps only the digits, so "bytes=0-" gives 0 and "bytes=1234-" gives 1234; this
			// works only for open-ended ranges.
			int from = Integer.parseInt(range.replaceAll("\\D", ""));
			// Answers 200 from the start and 206 for a resume. The declared length is always the
			// remaining bytes, even when sendLimit cuts the body, so the client expects more than
			// it gets.
			exchange.sendResponseHeaders(from == 0 ? 200 : 206, content.length - from);
			OutputStream out = exchange.getResponseBody();
			// With sendLimit 3000 and from 0, this writes 3000 of the declared 5000 bytes.
			out.write(content, from, Math.min(sendLimit, content.length - from));
			out.flush();
			try {
				// Waits zero milliseconds unless stalling. When stalling, it waits three times
				// DEFAULT_TIMEOUT, longer than the stall test lets the download take.
				testEnded.await(stallAfterLimit ? 3 * BWCommunicationService.DEFAULT_TIMEOUT : 0, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void tearDown() {
		// Counted down first so a stalled handler returns before the server is stopped.
		testEnded.countDown();
		server.stop(0);
		// Sets the stop flag back to false, as the resume test does before downloading again, so
		// the shared service is not left stopped.
		service.stopDownloading(false);
	}

	@Test
	public void httpGetAndPostReturnTheBodyLinesJoined() throws Exception {
		// The newline is dropped between lines, so "first line\nsecond line\n" comes back as
		// "first linesecond line".
		assertEquals("first linesecond line", service.executeHttpGet(base + "/text"));
		assertEquals("first linesecond line", service.executeHttpPost(base + "/text", "a=1"));
		// GET sends an empty body, which leaves a trailing space after the method.
		assertEquals("[GET , POST a=1]", requests.toString());
	}

	@Test
	public void httpFailsWhenUnreachableOrOffline() throws Exception {
		int closedPort;
		// The socket closes on leaving the try block, so nothing listens on that port and the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		try {
			service.executeHttpGet("http://127.0.0.1:" + closedPort + "/");
			fail();
		} catch (BWCommunicationException e) {
			assertEquals("Error geting request!", e.getMessage());
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both networks cleared, the request fails the connectivity check with
		// info_error_download_resource instead of being sent.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		String offline = context.getString(R.string.info_error_download_resource);
		try {
			service.executeHttpPost(base + "/text", "");
			fail();
		} catch (BWCommunicationException e) {
			assertEquals(offline, e.getMessage());
		}
		try {
			service.createHttpURLConnection(base + "/resource");
			fail();
		} catch (Exception e) {
			assertEquals(offline, e.getMessage());
		}
	}

	@Test
	public void wholeDownloadReportsProgressAndMatchesSize() throws Exception {
		File saved = startDownload();
		List<Integer> progress = new ArrayList<Integer>();
		// Every callback must report the full 5000 bytes as total; read grows until the last
		// callback reports 5000.
		service.setProgressListener((total, read) -> {
			assertEquals(content.length, total);
			progress.add(read);
		});
		assertEquals(BWCommunicationService.OK_DOWNLOAD_RESOURCE,
				service.downloadResource(service.createHttpURLConnection(base + "/resource"), saved.getPath()));
		assertEquals(content.length, (int) progress.get(progress.size() - 1));
		assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
		// A whole download makes exactly one request, starting at byte 0.
		assertEquals("[bytes=0-]", requests.toString());
	}

	@Test
	public void stoppedDownloadResumesFromBytesAlreadyRead() throws Exception {
		File saved = startDownload();
		// Stops on the first progress callback, so the call returns STOP_DOWNLOAD_RESOURCE with
		// only part of the file saved.
		service.setProgressListener((total, read) -> service.stopDownloading(true));
		assertEquals(BWCommunicationService.STOP_DOWNLOAD_RESOURCE,
				service.downloadResource(service.createHttpURLConnection(base + "/resource"), saved.getPath()));
		long kept = saved.length();
		assertTrue(kept > 0 && kept < content.length);

		service.setProgressListener(null);
		service.stopDownloading(false);
		assertEquals(BWCommunicationService.OK_DOWNLOAD_RESOURCE,
				service.downloadResource(service.createHttpURLConnection(base + "/resource"), saved.getPath()));
		// The second request resumes from the saved length; for example, 2048 kept bytes give
		// "bytes=2048-" and a 206 reply with the remaining 2952.
		assertEquals("bytes=" + kept + "-", requests.get(1));
		assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void shortDownloadNeedsRedownload() throws Exception {
		File saved = startDownload();
		// Set after the folder check but before the request, so the file ends at 3000 of the
		// declared 5000 bytes and the result is NEED_REDOWNLOAD_RESOURCE.
		sendLimit = 3000;
		assertEquals(BWCommunicationService.NEED_REDOWNLOAD_RESOURCE,
				service.downloadResource(service.createHttpURLConnection(base + "/resource"), saved.getPath()));
		assertEquals(3000, saved.length());
	}

	@Test
	public void stalledDownloadFailsAfterTheReadTimeout() throws Exception {
		File saved = startDownload();
		sendLimit = 3000;
		stallAfterLimit = true;
		long start = System.currentTimeMillis();
		try {
			service.downloadResource(service.createHttpURLConnection(base + "/resource"), saved.getPath());
			fail();
		} catch (Exception e) {
			// The read timeout must end the call well before the server's three-timeout silence is
			// over.
			assertTrue(System.currentTimeMillis() - start < 2 * BWCommunicationService.DEFAULT_TIMEOUT);
		}
	}

	@Test
	public void speedTextPicksItsUnit() {
		long hundredSecondsAgo = System.currentTimeMillis() - 100000;
		// 51200 over 100 seconds is 512 per second, shown as " 512 KB/s"; 204800 gives 2048, shown
		// as "   2 MB/s"; 314572800 gives 3145728, shown as "   3 GB/s". The number is padded to
		// four characters.
		assertEquals(" 512 KB/s", BWNetUtils.calculateDownloadSpeed(hundredSecondsAgo, 51200, 0));
		assertEquals("   2 MB/s", BWNetUtils.calculateDownloadSpeed(hundredSecondsAgo, 204800, 0));
		assertEquals("   3 GB/s", BWNetUtils.calculateDownloadSpeed(hundredSecondsAgo, 314572800, 0));
	}

	/** The launcher's resource check resets the download state when resources are missing. */
	private File startDownload() throws Exception {
		File folder = tmp.newFolder("game");
		assertEquals(BWCommunicationService.NEED_DOWNLOAD_RESOURCE, service.checkResource(folder.getPath()));
		// The returned file does not exist yet; the download creates it in the checked folder.
		return new File(folder, "resources.zip");
	}
}
