/*
 * Lists category names from data.json in a list view built in code, and opens the grid for the
 * clicked category through browseItems.
 */
package gm.recipe.achibaten;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class ImageListActivity extends Common {
	JSONArray categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categories = readData("categories");
		List<String> names = new ArrayList<String>();
		// Names are added in order, so a list position is the same index in categories.
		for (int i = 0; i < categories.length(); i++) {
			names.add(categories.optJSONObject(i).optString("name"));
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new ImageListItemClickListener(this));
		setContentView(list);
	}

	void browseItems(int categoryId) {
		// ImageGridActivity reads this extra and uses 0 when it is missing.
		startActivity(new Intent(this, ImageGridActivity.class).putExtra("category_id", categoryId));
	}
}
