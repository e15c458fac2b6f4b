/*
 * Shows the interstitial held by the listener's Common instance; onAdLoaded posts this with a
 * two-second delay.
 */
package gm.recipe.achibaten;

class ShowInterstitialRunnable implements Runnable {
	final InterstitialAdListener listener;
	
	ShowInterstitialRunnable( InterstitialAdListener adListener ){
		listener = adListener;
	}
	
	@Override
	public void run() {
		listener.activity.interstitialAd.show();
	}
}
