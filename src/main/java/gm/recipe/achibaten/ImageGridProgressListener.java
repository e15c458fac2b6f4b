/*
 * Converts the image loader's byte progress into a 0–100 percentage on an image grid cell's
 * progress bar.
 */
package gm.recipe.achibaten;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageGridProgressListener implements ImageLoadingProgressListener {
	
	final ImageGridActivity.ImageAdapter adapter;
	final ImageGridViewHolder holder;
	
	ImageGridProgressListener( ImageGridActivity.ImageAdapter imageAdapter , ImageGridViewHolder viewHolder ){
		adapter = imageAdapter;
		holder = viewHolder;
	}
	
	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total)
	{
		// Float math avoids integer truncation: 300 of 1200 bytes gives round(25.0) = 25.
		holder.progress.setProgress(Math.round(100.0f * current / total));
	}

}
