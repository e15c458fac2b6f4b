/*
 * Drives one image grid cell's progress bar while its image loads. The bar is reset and shown on
 * start and hidden on both success and failure. On a failure while online, a short toast reports a
 * decoding, denied-download or out-of-memory error, and out-of-memory also clears the image
 * loader's disk cache.
 */
package gm.recipe.achibaten;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageGridLoadListener extends SimpleImageLoadingListener {

	final ImageGridActivity.ImageAdapter adapter;
	final ImageGridViewHolder holder;
	
	ImageGridLoadListener( ImageGridActivity.ImageAdapter imageAdapter, ImageGridViewHolder viewHolder ){
		adapter = imageAdapter;
		holder = viewHolder;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{ 
		holder.progress.setVisibility(View.GONE); 
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
	    holder.progress.setVisibility(View.GONE);
	    String message = "";
	    
	    // Offline failures and failure types outside the switch leave message empty, so the toast
	    // below is skipped.
	    if(adapter.activity.isOnline())
	    {
	        switch (failReason.getType()) 
	        {
	            case DECODING_ERROR:
	                message = "Image can't be decoded";
	                break;
	            case NETWORK_DENIED:
	                message = "Downloads are denied";
	                break;
	            case OUT_OF_MEMORY:
	                message = "Out Of Memory error. Clearing cache. Please try again...";
	                adapter.activity.imageLoader.clearDiskCache();
	                break;
	        }
	    }
	    if(message != "")
	    {
	    	Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
	    }
	 }
	
	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
		// Starts from 0 so the bar does not show a value left from a previous load on this holder.
		holder.progress.setProgress(0);
		holder.progress.setVisibility(View.VISIBLE);
	}
}
