/*
 * Requests the next interstitial as soon as the current one is closed, so an ad is ready for the
 * next scheduled show.
 */
package gm.recipe.achibaten;

import com.google.android.gms.ads.AdListener;

class FavoritePagerAdListener extends AdListener {
	final FavoritePagerActivity activity;
	
	FavoritePagerAdListener( FavoritePagerActivity pagerActivity ){
		activity = pagerActivity;
	}
	
	@Override
    public void onAdClosed() { 
    	 activity.loadinterAd_n();
    }
}
