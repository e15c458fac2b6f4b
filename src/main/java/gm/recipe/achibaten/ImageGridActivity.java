/*
 * Shows the items of one category of data.json in a grid. showItems picks the items by the
 * category_id extra, and the adapter draws each cell from items. A click goes through openItem,
 * which publishes the list in Common.mItemsData before it starts the pager. Subclasses override
 * showItems to fill items another way and reuse the rest.
 */
package gm.recipe.achibaten;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

import gm.recipe.achibaten.pro.R;

public class ImageGridActivity extends Common {
	JSONArray items = new JSONArray();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid);
		showItems(findViewById(R.id.grid));
	}

	// The items of the category that the list asked for.
	void showItems(GridView grid) {
		int categoryId = getIntent().getIntExtra("category_id", 0);
		JSONArray all = readData("items");
		for (int i = 0; i < all.length(); i++) {
			// optInt gives 0 for an item without category_id, so such items show when no extra was
			// passed. Matching items keep the file's order.
			if (all.optJSONObject(i).optInt("category_id") == categoryId) {
				items.put(all.optJSONObject(i));
			}
		}
		grid.setAdapter(new ImageAdapter(this));
		grid.setOnItemClickListener(new ImageGridItemClickListener(this));
	}

	void openItem(int position) {
		// This is set before the pager starts because the pager's onCreate reads it through
		// itemAt. The pager gets this very array, not a copy.
		Common.mItemsData = items;
		startActivity(new Intent(this, FavoritePagerActivity.class).putExtra("position", position));
	}

	class ImageAdapter extends BaseAdapter {
		final ImageGridActivity activity;

		ImageAdapter(ImageGridActivity gridActivity) {
			activity = gridActivity;
		}

		@Override
		public int getCount() {
			// Reads items on every call, so a subclass that replaces the field is seen.
			return items.length();
		}

		@Override
		public Object getItem(int position) {
			return items.opt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageGridViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.grid_item, parent, false);
				holder = new ImageGridViewHolder();
				holder.image = convertView.findViewById(R.id.image);
				holder.label = convertView.findViewById(R.id.label);
				holder.progress = convertView.findViewById(R.id.progress);
				convertView.setTag(holder);
			} else {
				holder = (ImageGridViewHolder) convertView.getTag();
			}
			JSONObject item = items.optJSONObject(position);
			holder.label.setText(item.optString("title"));
			imageLoader.displayImage(item.optString("src"), holder.image, options,
					new ImageGridLoadListener(this, holder), new ImageGridProgressListener(this, holder));
			return convertView;
		}
	}
}
