/*
 * Reloads the shared banner ad in Common.mAdView using the browser activity's ad request;
 * AdTimerTask posts it to the UI thread.
 */
package gm.recipe.achibaten;

class AdLoadRunnable implements Runnable {
	final AdTimerTask task;
	
	AdLoadRunnable( AdTimerTask timerTask ){
		task = timerTask;
	}
	
	@Override
	public void run() {
		Common.mAdView.loadAd( task.activity.adRequest );
	}
}
