/*
 * Timer callback that hands banner ad reloading to the UI thread, because java.util.Timer runs its
 * tasks on a background thread.
 */
package gm.recipe.achibaten;

import java.util.TimerTask;

class AdTimerTask extends TimerTask {
	final BrowserActivity activity;
	
	AdTimerTask( BrowserActivity browserActivity ){
		activity = browserActivity;
	}
	
	@Override
	public void run() {
	    activity.runOnUiThread( new AdLoadRunnable( this ) );
	}
}
