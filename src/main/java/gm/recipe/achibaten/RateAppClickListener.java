/*
 * Opens this app's store page, then dismisses the dialog and finishes the main activity.
 */
package gm.recipe.achibaten;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	RateAppClickListener( MainActivity mainActivity ){
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    // Tries the market: scheme first. If no installed app can handle it, this falls back to
	    // the web store page for the same package name.
	    try {
	        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	    } catch (ActivityNotFoundException e) {
	        activity.startActivity(new Intent(
	                Intent.ACTION_VIEW,
	                Uri.parse("http://play.google.com/store/apps/details?id=" +  activity.getPackageName())));
	    }
	    
	    dialog.dismiss();
	    
	    activity.finish();
	}
	 
}
