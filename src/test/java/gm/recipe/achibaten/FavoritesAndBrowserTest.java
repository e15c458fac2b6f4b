/*
 * Checks that an item favorited in the pager appears in the favorites grid and is handed on to the
 * pager. Also checks that the browser loads its address and puts a banner, loaded with its own
 * request, in the banner slot.
 */
package gm.recipe.achibaten;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gm.recipe.achibaten.pro.R;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndBrowserTest {
	/**
	 * Builds a new screen each time so the grid rereads the stored favorites.
	 */
	private GridView favoritesGrid() {
		FavoriteGridActivity activity = Robolectric.buildActivity(FavoriteGridActivity.class).setup().get();
		return activity.findViewById(R.id.grid);
	}

	@Test
	public void savedFavoritesShowInTheGridAndOpenThePager() throws Exception {
		// Robolectric gives each test fresh preferences, so nothing is stored yet.
		assertEquals(0, favoritesGrid().getCount());

		RecipesTest.pager(2, 0).findViewById(R.id.favorite).performClick();
		GridView grid = favoritesGrid();
		assertEquals(1, grid.getChildCount());
		assertEquals("Corn soup", ((TextView) grid.getChildAt(0).findViewById(R.id.label)).getText().toString());
		grid.performItemClick(null, 0, 0);
		Intent intent = shadowOf((FavoriteGridActivity) grid.getContext()).getNextStartedActivity();
		assertEquals(FavoritePagerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("position", -1));
		assertEquals(1, Common.mItemsData.length());
		assertEquals("Corn soup", Common.mItemsData.getJSONObject(0).getString("title"));
	}

	@Test
	public void browserLoadsTheWebAddressAndItsBannerOnTheUiThread() throws Exception {
		BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		assertEquals(activity.getString(R.string.web_url),
				shadowOf((WebView) activity.findViewById(R.id.browser)).getLastLoadedUrl());
		// The wait is needed because the banner load comes from the timer task. The stub throws
		// off the UI thread, so reaching this request proves the load was posted there.
		Wait.until(() -> Common.mAdView.loadedRequest == activity.adRequest);
		assertEquals(Common.mAdView, ((android.view.ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0));
	}
}
