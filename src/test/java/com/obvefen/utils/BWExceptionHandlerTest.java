/*
 * Checks that the crash handler installed when the main activity is created writes the uncaught
 * throwable's stack trace to a log file and then passes the same throwable to the default handler
 * that was set before it. The test puts a recording handler in place first and restores the
 * earlier handler in the finally block, so the global handler does not leak into other tests.
 */
package com.obvefen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvefen.ObveFenMainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BWExceptionHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void crashWritesStackTraceThenCallsPreviousHandler() throws Exception {
		Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
		AtomicReference<Throwable> previous = new AtomicReference<Throwable>();
		// Set before the activity is created, so this recorder is the handler already in place
		// when the crash handler is installed; the last assertion checks that the crash reaches
		// it.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.set(e));
		// TemporaryFolder is new for each test, so the trace folder starts empty and exactly one
		// file is expected.
		BWExceptionHandler.DEBUG_SDCARD_STACKTRACE = tmp.getRoot() + "/traces";
		try {
			// The launcher installs the handler as it is created.
			Robolectric.buildActivity(ObveFenMainActivity.class).create();
			RuntimeException crash = new RuntimeException("boom");
			// Called directly on the current thread, so the trace is written before the checks
			// below run.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

			File[] files = new File(BWExceptionHandler.DEBUG_SDCARD_STACKTRACE).listFiles();
			assertEquals(1, files.length);
			// The name must be three hyphen-separated groups of digits between the prefix and
			// ".log".
			assertTrue(files[0].getName().matches("ObveFen-Exception-\\d+-\\d+-\\d+\\.log"));
			String trace = new String(Files.readAllBytes(files[0].toPath()));
			assertTrue(trace.startsWith("java.lang.RuntimeException: boom"));
			// The exception was built in this method, so its frame appears in the written trace.
			assertTrue(trace.contains("crashWritesStackTraceThenCallsPreviousHandler"));
			assertSame(crash, previous.get());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(original);
		}
	}
}
