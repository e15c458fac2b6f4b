/*
 * Test helpers that poll a condition while running the main looper, and send a bare touch-down to
 * a view.
 */
package gm.recipe.achibaten;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * Lets background work (image loads, the push registration) finish and its results reach the UI thread.
 */
final class Wait {
	static void until(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 10 seconds. It checks every 10 ms and runs posted main-looper work
		// between checks.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}
}
