/*
 * Turns the image loader's downloaded and total byte counts into a 0–100 percentage on a favorites
 * grid cell's progress bar.
 */
package gm.recipe.achibaten;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class FavoriteGridProgressListener implements ImageLoadingProgressListener {
	
	final FavoriteGridActivity.ImageAdapter adapter;
	final FavoriteGridViewHolder holder;
	
	FavoriteGridProgressListener( FavoriteGridActivity.ImageAdapter imageAdapter , FavoriteGridViewHolder viewHolder ){
		adapter = imageAdapter;
		holder = viewHolder;
	}
	
	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float math keeps the fraction before rounding, so 512 of 2048 bytes gives round(25.0) =
		// 25.
		holder.progress.setProgress(Math.round(100.0f * current / total));
		
	}

}
