/*
 * Follows the path from category list to grid to pager against the bundled data.json. It also
 * covers image-load failure handling, the interstitial shown on the fifth page load, and saving
 * favorites. The static helpers open screens the way a click would, so the app's own code sets
 * Common.mItemsData and the position extra; FavoritesAndBrowserTest reuses pager. setOnline
 * switches the connectivity that Common.isOnline reads.
 */
package gm.recipe.achibaten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;

import gm.recipe.achibaten.pro.R;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
	static ImageGridActivity grid(int categoryId) {
		ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class,
				new Intent().putExtra("category_id", categoryId)).setup().get();
		// Runs the work posted to the main looper before callers look at the grid.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// Opens the pager as a click in the category's grid does.
	static FavoritePagerActivity pager(int categoryId, int position) {
		ImageGridActivity grid = grid(categoryId);
		((GridView) grid.findViewById(R.id.grid)).performItemClick(null, position, position);
		return Robolectric.buildActivity(FavoritePagerActivity.class, shadowOf(grid).getNextStartedActivity())
				.setup().get();
	}

	static void setOnline(boolean online) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// false removes the active network, so isOnline returns false. true keeps whatever network
		// is active at the time.
		shadowOf(connectivity).setActiveNetworkInfo(online ? connectivity.getActiveNetworkInfo() : null);
	}

	@Test
	public void categoryClickBrowsesItsCategoryId() {
		ImageListActivity activity = Robolectric.buildActivity(ImageListActivity.class).setup().get();
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageGridActivity.class.getName(), intent.getComponent().getClassName());
		// List position 1 is the second category in data.json, whose id the test expects to be 2.
		assertEquals(2, intent.getIntExtra("category_id", 0));
	}

	@Test
	public void gridShowsItsCategoryAndOpensThePagerAtTheClickedItem() throws Exception {
		ImageGridActivity activity = grid(2);
		GridView grid = activity.findViewById(R.id.grid);
		String[] titles = { "Corn soup", "Beef stew", "Green salad" };
		assertEquals(titles.length, grid.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.label)).getText().toString());
		}
		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FavoritePagerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", 0));
		// The pager's list is the filtered category, so index 1 is the clicked cell's item.
		assertEquals("Beef stew", Common.mItemsData.getJSONObject(1).getString("title"));
	}

	@Test
	public void gridLoadFailuresToastOnlyOnlineAndOutOfMemoryClearsDiskCache() throws Exception {
		ImageGridActivity activity = grid(1);
		GridView grid = activity.findViewById(R.id.grid);
		// The listener is built directly on the first cell's holder, so failure types can be fed
		// in without real loads.
		ImageGridLoadListener listener = new ImageGridLoadListener((ImageGridActivity.ImageAdapter) grid.getAdapter(),
				(ImageGridViewHolder) grid.getChildAt(0).getTag());

		listener.onLoadingFailed("", null, new FailReason(FailReason.FailType.DECODING_ERROR, null));
		assertEquals("Image can't be decoded", ShadowToast.getTextOfLatestToast());

		File cached = cache("assets://images/cake.png");
		listener.onLoadingFailed("", null, new FailReason(FailReason.FailType.OUT_OF_MEMORY, null));
		// An out-of-memory failure is expected to clear the disk cache, which removes the file
		// saved above.
		assertFalse(cached.exists());

		setOnline(false);
		int toasts = ShadowToast.shownToastCount();
		listener.onLoadingFailed("", null, new FailReason(FailReason.FailType.DECODING_ERROR, null));
		// When offline, a failure adds no toast.
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	private static File cache(String uri) throws Exception {
		// Saving one byte under the uri creates a real cache file to watch.
		ImageLoader.getInstance().getDiskCache().save(uri, new ByteArrayInputStream(new byte[] { 1 }), null);
		File cached = ImageLoader.getInstance().getDiskCache().get(uri);
		assertTrue(cached.exists());
		return cached;
	}

	@Test
	public void pagerOpensOnTheAskedItemAndLoadsThePages() throws Exception {
		FavoritePagerActivity activity = pager(1, 1);
		assertEquals(1, activity.pager.getCurrentItem());
		// There are three items and the pager is on the middle one. ViewPager keeps one page on
		// each side by default, so all three pages get built.
		Wait.until(() -> activity.loadCount == 3);
		assertTrue(activity.isImageLoaded);
		assertEquals(activity.adRequest, Common.mAdView.loadedRequest);
	}

	@Test
	public void fifthLoadShowsTheInterstitialAndPreparesAnother() throws Exception {
		FavoritePagerActivity activity = pager(1, 0);
		// Opening on page 0 builds pages 0 and 1.
		Wait.until(() -> activity.loadCount == 2);
		InterstitialAd fourth = null;
		// With three pages and one kept on each side, every jump between the ends builds one page.
		for (int load = 3; load <= 5; load++) {
			final int expected = load;
			activity.pager.setCurrentItem(activity.pager.getCurrentItem() == 0 ? 2 : 0, false);
			Wait.until(() -> activity.loadCount == expected);
			if (load == 4) {
				fourth = activity.interstitialAd;
				assertTrue(fourth.isLoaded());
			}
		}
		// By the fifth load the fourth's ad has been shown, which clears its loaded flag in the
		// stub, and a new ad has been loaded in its place.
		assertFalse(fourth.isLoaded());
		assertNotSame(fourth, activity.interstitialAd);
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void failedPageLoadToastsTheConnectionNoteWhenOffline() throws Exception {
		// Set directly rather than through a grid, so the pager opens at position 0 on one item
		// whose image asset is missing.
		Common.mItemsData = new JSONArray("[{\"src\":\"assets://images/missing.png\"}]");
		Robolectric.buildActivity(FavoritePagerActivity.class).setup();
		Wait.until(() -> "Input/Output error".equals(ShadowToast.getTextOfLatestToast()));

		setOnline(false);
		Robolectric.buildActivity(FavoritePagerActivity.class).setup();
		Wait.until(() -> Common.mNoteInternetConnect.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void favoriteTwiceStoresTheItemOnce() throws Exception {
		FavoritePagerActivity activity = pager(1, 2);
		activity.findViewById(R.id.favorite).performClick();
		// The second click finds an item with the same src and stores nothing.
		activity.findViewById(R.id.favorite).performClick();
		JSONArray favorites = new JSONArray(Common.getKeyData(activity, "favorites"));
		assertEquals(1, favorites.length());
		assertEquals("Chocolate cookies", favorites.getJSONObject(0).getString("title"));
	}
}
