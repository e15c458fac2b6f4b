/*
 * Closes the given dialog on any touch event that reaches the view this listener is attached to.
 */
package gm.recipe.achibaten;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

class DialogDismissTouchListener implements View.OnTouchListener 
{	
	final MainActivity activity;
	final Dialog dialog;
	
	DialogDismissTouchListener( MainActivity mainActivity, Dialog targetDialog ){
		activity = mainActivity;
		dialog = targetDialog;
	}
	
	//Paling simpel : langsung dismiss tanpa apapun
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event)
	{
		dialog.dismiss();
		
		// Returning false leaves the event unconsumed, so the view's own touch and click handling
		// still runs after the dismiss.
		return false;
	}      
}
