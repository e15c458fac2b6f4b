/*
 * Makes the target view visible only after its image finishes loading. Start and failure events do
 * nothing, so a failed load leaves the view's visibility as it was.
 */
package gm.recipe.achibaten;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MainImageLoadListener extends SimpleImageLoadingListener {
	
	final MainActivity activity;
	
	MainImageLoadListener( MainActivity mainActivity ){
		activity = mainActivity;
	}
	
    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    	view.setVisibility( View.VISIBLE );
    }
}
