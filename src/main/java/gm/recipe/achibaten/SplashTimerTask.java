/*
 * Ends the splash screen when the timer fires: it finishes the splash activity and starts
 * MainActivity.
 */
package gm.recipe.achibaten;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
	
	final SplashActivity activity;
	
	SplashTimerTask( SplashActivity splashActivity ){
		activity = splashActivity;
	}
	
	@Override
	public void run() {
		activity.finish();
    	 
		activity.startActivity(new Intent().setClass(activity, MainActivity.class));
		
	}
}
