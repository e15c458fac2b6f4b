/*
 * Builds the pager screen with a fresh shared banner and opens on the page for the item index
 * passed as position, which defaults to 0. itemAt maps between item and page indexes. addFavorite
 * appends the current page's item to the favorites string in preferences unless an item with the
 * same src is already there.
 */
package gm.recipe.achibaten;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

import gm.recipe.achibaten.pro.R;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages through Common.mItemsData, as set by the grid that opened it.
 */
public class FavoritePagerActivity extends Common {
	ImageView imageView;
	PhotoViewAttacher photoAttacher;
	boolean isImageLoaded;
	Bitmap loadedBitmap;
	int loadCount;
	int adInterval = 5;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pager);
		Common.mAdView = new AdView(this);
		((ViewGroup) findViewById(R.id.banner)).addView(Common.mAdView);
		pager = findViewById(R.id.pager);
		pager.setAdapter(new FavoritePagerAdapter(this));
		pager.setCurrentItem(itemAt(getIntent().getIntExtra("position", 0)));
	}

	// A page's item, and an item's page: the adapter reverses the order when img_orientation is 1.
	int itemAt(int position) {
		if (getResources().getInteger(R.integer.img_orientation) == 1) {
			// The mapping works both ways: with 3 items, page 0 is item 2 and item 2 is page 0,
			// while 1 stays 1.
			return Common.mItemsData.length() - (position + 1);
		}
		return position;
	}

	void loadAds() {
		Common.mAdView.loadAd(adRequest);
	}

	void loadinterAd_n() {
		loadinterAd(new FavoritePagerAdListener(this));
	}

	public void addFavorite(View view) {
		JSONObject item = Common.mItemsData.optJSONObject(itemAt(pager.getCurrentItem()));
		JSONArray favorites = readFavorites();
		for (int i = 0; i < favorites.length(); i++) {
			// Favorites are matched by src alone, so two items that share an image count as one.
			if (favorites.optJSONObject(i).optString("src").equals(item.optString("src"))) {
				Toast.makeText(this, "Already in your favorites", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// put adds to the array read above and returns it, so the whole list is written back as
		// one string.
		setKeyData(this, favorites.put(item).toString(), "favorites");
		Toast.makeText(this, "Added to your favorites", Toast.LENGTH_SHORT).show();
	}
}
