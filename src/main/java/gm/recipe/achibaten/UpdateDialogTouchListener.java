/*
 * Touch handler for the update dialog. A non-null message shows a fixed toast, a non-null url is
 * opened with an ACTION_VIEW intent, and the dialog is then dismissed.
 */
package gm.recipe.achibaten;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class UpdateDialogTouchListener implements View.OnTouchListener 
{	
	final MainActivity activity;
	final String message;
	final String url;
	final Dialog dialog;

	UpdateDialogTouchListener( MainActivity mainActivity, String msg, String link, Dialog targetDialog ){
		activity = mainActivity;
		message = msg;
		url = link;
		dialog = targetDialog;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event)
	{
		if( message != null ){
			Toast.makeText(activity.getApplicationContext(), "Browse to update new data", Toast.LENGTH_LONG).show();
		}
		
		if( url != null ){
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		
		dialog.dismiss();
		
		// This runs for every touch event it receives, not only on release. Returning false leaves
		// the event unconsumed.
		return false;
	}      
}
