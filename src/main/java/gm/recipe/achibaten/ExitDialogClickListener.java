/*
 * Dialog button handler that dismisses the dialog and then finishes the main activity, whichever
 * button was pressed.
 */
package gm.recipe.achibaten;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	ExitDialogClickListener( MainActivity mainActivity ){
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
	 
}
