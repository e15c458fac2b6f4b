/*
 * Forwards a tap on an image grid cell to the activity's openItem with the cell position; the row
 * id is ignored.
 */
package gm.recipe.achibaten;

import android.view.View;
import android.widget.AdapterView;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
	
	final ImageGridActivity activity;
	
	ImageGridItemClickListener( ImageGridActivity gridActivity ){
		activity = gridActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.openItem(position);
	}
}
