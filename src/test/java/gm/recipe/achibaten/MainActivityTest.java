/*
 * Drives the home screen through Robolectric. It covers the header load, the menu entries, the
 * push update notice, the back dialog with its exit, rate and interstitial paths, and first-start
 * push registration. Preferences and started activities are read through Robolectric's shadows,
 * and background work is awaited with Wait.
 */
package gm.recipe.achibaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import gm.recipe.achibaten.pro.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The web store address, expected only when no activity can open the market: link.
	 */
	private static final String STORE = "http://play.google.com/store/apps/details?id=gm.recipe.achibaten.pro";

	private MainActivity start(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private Intent update() {
		return new Intent().putExtra("message", "New recipes").putExtra("url", "https://www.example.com/update");
	}

	@Test
	public void headerTurnsVisibleOnceLoaded() throws Exception {
		ImageView header = start(null).findViewById(R.id.header);
		Wait.until(() -> header.getVisibility() == View.VISIBLE);
		assertNotNull(header.getDrawable());
	}

	@Test
	public void menuEntriesAnimateAndOpenTheirScreens() {
		MainActivity activity = start(null);
		int[] entries = { R.id.recipes, R.id.favorites, R.id.web };
		Class<?>[] screens = { ImageListActivity.class, FavoriteGridActivity.class, BrowserActivity.class };
		for (int i = 0; i < entries.length; i++) {
			View entry = activity.findViewById(entries[i]);
			// A single ACTION_DOWN is enough to fire the entry's touch listener and start its
			// animation.
			Wait.touch(entry);
			assertNotNull(entry.getAnimation());
			entry.performClick();
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void updateNoticeBrowsesToUrlAndCloseOnlyDismisses() {
		// An intent without message or url must show no dialog.
		start(new Intent());
		assertNull(ShadowDialog.getLatestDialog());

		MainActivity activity = start(update());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		Wait.touch(dialog.findViewById(R.id.update));
		assertEquals("Browse to update new data", ShadowToast.getTextOfLatestToast());
		Intent browse = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("https://www.example.com/update", browse.getDataString());
		assertFalse(dialog.isShowing());

		activity = start(update());
		dialog = ShadowDialog.getLatestDialog();
		Wait.touch(dialog.findViewById(R.id.close));
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The one toast is the update toast from the first notice; closing adds none.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	private Intent pressBackAndClick(MainActivity activity, int button) {
		activity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the work that the button click posted to the main looper before the result is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void backOffersExitAndRateWithStoreFallback() {
		// Exit starts nothing, and Rate opens the market: link. Both must finish the screen.
		assertNull(pressBackAndClick(start(null), AlertDialog.BUTTON_POSITIVE));
		assertEquals("market://details?id=gm.recipe.achibaten.pro",
				pressBackAndClick(start(null), AlertDialog.BUTTON_NEUTRAL).getDataString());

		Application app = RuntimeEnvironment.getApplication();
		// With activity checks on, starting an intent that no activity resolves throws. The
		// market: link therefore fails, and Rate is expected to fall back to STORE, which the fake
		// browser below resolves.
		shadowOf(app).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
		assertEquals(STORE, pressBackAndClick(start(null), AlertDialog.BUTTON_NEUTRAL).getDataString());
	}

	@Test
	public void backShowsQuitInterstitialTwoSecondsAfterItsToast() {
		MainActivity activity = start(null);
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.app_quit), ShadowToast.getTextOfLatestToast());
		// At 1900 ms the ad is loaded but not yet shown. By 2100 ms it has been shown, which
		// clears the loaded flag in the stub.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(activity.interstitialAd.isLoaded());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(activity.interstitialAd.isLoaded());
		assertEquals(0, activity.mIsInterstitialActive);
	}

	@Test
	public void firstStartRegistersForPushOnce() throws Exception {
		MainActivity activity = start(null);
		Wait.until(() -> Common.getKeyData(activity, "gcmregkey") != null);
		assertEquals(activity.regId, Common.getKeyData(activity, "gcmregkey"));

		MainActivity again = start(null);
		// The sleep gives any registration started by this screen time to set regId. Null shows
		// that none ran, because the key was already stored.
		Thread.sleep(200);
		assertNull(again.regId);
	}
}
