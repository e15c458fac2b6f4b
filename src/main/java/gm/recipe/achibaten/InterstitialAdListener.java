/*
 * Tracks interstitial state in Common.mIsInterstitialActive, which is 1 while an ad is open and 0
 * after it closes. Once an interstitial has loaded, the listener shows the app_quit toast and
 * displays the ad about two seconds later through ShowInterstitialRunnable.
 */
package gm.recipe.achibaten;

import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	
	final Common activity;
	
	InterstitialAdListener( Common common ){
		activity = common;
	}
	
	 @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.mIsInterstitialActive = 0;
    }

    @Override
    public void onAdLoaded() {
       if (activity.interstitialAd.isLoaded())
       {
    	   Toast.makeText(activity.getApplicationContext(), gm.recipe.achibaten.pro.R.string.app_quit, Toast.LENGTH_SHORT).show();
    	   // The Handler binds to the calling thread's looper, and uptimeMillis() + 2000 schedules
    	   // the show two seconds from now.
    	   new Handler().postAtTime(new ShowInterstitialRunnable( this ), SystemClock.uptimeMillis() + 2000);
       }
    }
    
    @Override
    public void onAdOpened() {
        super.onAdOpened();
        activity.mIsInterstitialActive = 1;
    }
}
