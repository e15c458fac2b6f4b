/*
 * Handles image load events for one favorites pager page. On success it stores the bitmap on the
 * activity, starts ad loading, counts the load toward the interstitial schedule, sizes the view to
 * the screen, hides the spinner, refreshes the zoom attacher and marks the image as loaded. On
 * failure it shows an offline notice or a message for the failure type, then hides the spinner.
 */
package gm.recipe.achibaten;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class FavoritePageLoadListener extends SimpleImageLoadingListener {
	
	final FavoritePagerAdapter adapter;
	final ProgressBar progressBar;
	
	FavoritePageLoadListener( FavoritePagerAdapter pagerAdapter , ProgressBar bar ){
		adapter = pagerAdapter;
		progressBar = bar;
	}
	
	@Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) 
	{
        adapter.activity.loadedBitmap = bitmap;
        
        adapter.activity.loadAds();
        
        // The counter lives on the activity. With adInterval 5, the interstitial is preloaded at
        // loads 4, 8 and 12, and shown at loads 5, 10 and 15 if it has loaded by then.
        adapter.activity.loadCount++;
	    if (adapter.activity.loadCount % ( adapter.activity.adInterval - 1 ) == 0) {
	    	adapter.activity.loadinterAd_n();
	    }
	    if (adapter.activity.loadCount % adapter.activity.adInterval == 0) {
		    	if ( adapter.activity.interstitialAd.isLoaded()) {
		    		adapter.activity.interstitialAd.show();
		    	}
	    }
        
        view.setMinimumHeight(Common.mScreenHeight);
        view.setMinimumWidth(Common.mScreenWidth);
        
        progressBar.setVisibility(View.GONE);
        
        // Runs after the new bitmap is displayed, so the attacher recomputes its zoom for this
        // image.
        adapter.activity.photoAttacher.update();
        
        adapter.activity.isImageLoaded = true;
    }
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		String message="";
		
        // Offline is checked first, so any failure while disconnected shows the connection notice
        // instead of a per-type message.
        if (!adapter.activity.isOnline()) message = Common.mNoteInternetConnect;
        else
        switch (failReason.getType()) 
        {
            case IO_ERROR:
                message = "Input/Output error";
                break;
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
            case UNKNOWN:
                message = "Unknown error";
                break;
        }
        
        Toast.makeText(adapter.activity, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
	}
	
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
