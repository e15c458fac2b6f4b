/*
 * Starts the launcher activity named in the manifest, waits out its splash delay, and builds the
 * screen it started next, expecting MainActivity. The visible text of that screen is printed for
 * whoever reads the test output.
 */
package gm.recipe.achibaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android's launcher intent for the package, the splash, and the screen it hands on to.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launcherOpensMainScreenAfterSplash() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("gm.recipe.achibaten.pro");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
		// 2500 ms covers the 2000 ms splash delay. A real sleep is needed because java.util.Timer
		// runs on its own thread, outside Robolectric's looper.
		Thread.sleep(2500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());

		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		StringBuilder words = new StringBuilder();
		collectWords(screen.getWindow().getDecorView(), words);
		System.out.println(screen.getClass().getName() + ":" + words);
		assertEquals(MainActivity.class, screen.getClass());
	}

	private static void collectWords(View view, StringBuilder words) {
		// Only the view's own visibility counts, so text under a hidden parent is still collected.
		// Buttons are TextViews, so their labels are included.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			words.append(' ').append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectWords(((ViewGroup) view).getChildAt(i), words);
			}
		}
	}
}
