/*
 * Base for the app's Robolectric tests. Before each test it starts a fresh stub server on the port
 * from server_url and resets static state the app keeps between activities. Its helpers start the
 * app, wait for asynchronous replies by pumping the main looper, and launch the activity another
 * one started. Tests call startApp first and chain next to follow screens.
 */
package com.dradatro.app.advancedA65702;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.android.pushservice.PushManager;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.shopping.pay.MobileSecurePayer;
import com.dradatro.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.concurrent.Callable;

/** Starts the stub server afresh for each test, and drives the app from its start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		// The private static flag fields of both sliding activities, and the other statics below,
		// outlive a single test in the same JVM, so each is reset to its starting value.
		java.lang.reflect.Field flag = SlidingActivity.class.getDeclaredField("flag");
		flag.setAccessible(true);
		flag.set(null, false);
		flag = SlidingPushActivity.class.getDeclaredField("flag");
		flag.setAccessible(true);
		flag.set(null, false);
		Info.islogin = false;
		Info.mLeftAppInfoList = null;
		SlidingActivity.list = null;
		SlidingPushActivity.list = null;
		MobileSecurePayer.answer = MobileSecurePayer.UNPAID;
		PushManager.tags = null;
	}

	/** Runs the main looper until the condition holds (the app's requests come back on it). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds of idling the looper and then sleeping 20 ms give the app's background
		// work roughly ten seconds; one last check after the loop turns a timeout into a failure.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.call());
	}

	protected static SlidingActivity startApp() throws Exception {
		final SlidingActivity activity = Robolectric.buildActivity(SlidingActivity.class).setup().get();
		// The centre first holds a plain MiddleFragment; the app has started once the menu is
		// loaded and a module subclass has replaced it.
		waitFor(() -> Info.mLeftAppInfoList != null && activity.getSupportFragmentManager()
				.findFragmentById(R.id.center_frame).getClass() != MiddleFragment.class);
		return activity;
	}

	/** Launches the activity that the given one started last. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started activity can be followed
		// only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
