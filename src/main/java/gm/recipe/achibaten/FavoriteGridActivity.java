/*
 * Reuses the recipe grid, but fills it from the stored favorites instead of a category of
 * data.json. Its adapter draws cells with the favorites' own holder and load listeners.
 */
package gm.recipe.achibaten;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.json.JSONObject;

import gm.recipe.achibaten.pro.R;

/**
 * The recipe grid over the items saved with the pager's Favorite button.
 */
public class FavoriteGridActivity extends ImageGridActivity {
	@Override
	void showItems(GridView grid) {
		// Replaces the list instead of filtering it, and ignores any category extra. When no
		// favorites are stored the grid is empty.
		items = readFavorites();
		grid.setAdapter(new ImageAdapter(this));
		grid.setOnItemClickListener(new FavoriteGridItemClickListener(this));
	}

	class ImageAdapter extends ImageGridActivity.ImageAdapter {
		ImageAdapter(FavoriteGridActivity gridActivity) {
			super(gridActivity);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FavoriteGridViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
				holder = new FavoriteGridViewHolder();
				holder.image = convertView.findViewById(R.id.image);
				holder.label = convertView.findViewById(R.id.label);
				holder.progress = convertView.findViewById(R.id.progress);
				convertView.setTag(holder);
			} else {
				// Only this adapter fills the grid, so a recycled cell always carries a
				// FavoriteGridViewHolder.
				holder = (FavoriteGridViewHolder) convertView.getTag();
			}
			JSONObject item = items.optJSONObject(position);
			holder.label.setText(item.optString("title"));
			imageLoader.displayImage(item.optString("src"), holder.image, options,
					new FavoriteGridLoadListener(this, holder), new FavoriteGridProgressListener(this, holder));
			return convertView;
		}
	}
}
