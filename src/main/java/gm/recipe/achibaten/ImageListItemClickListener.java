/*
 * Opens the category that was tapped in the list. It reads "category_id" from the JSON object at
 * the tapped position in activity.categories and passes that id to browseItems.
 */
package gm.recipe.achibaten;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;

class ImageListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ImageListActivity activity;
	
	ImageListItemClickListener( ImageListActivity listActivity ){
		activity = listActivity;
	}
	
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            
            activity.browseItems( activity.categories.getJSONObject(position).getInt("category_id") );

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
