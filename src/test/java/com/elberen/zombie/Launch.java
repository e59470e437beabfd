/*
 * Sends Robolectric's log to standard output before building the activity, so start-up lines print
 * too. setup and then idle run start-up plus any work posted to the main looper.
 */
package com.elberen.zombie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, with its log on standard output: `mvn -q test -Dtest=Launch`.
 * Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivityChina.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
