/*
 * Holds a favorites grid cell's image, label and progress bar views so they can be reached again
 * without looking them up.
 */
package gm.recipe.achibaten;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class FavoriteGridViewHolder {
	ImageView image;
    TextView label;
    ProgressBar progress;
}
