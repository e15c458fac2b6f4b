/*
 * Update dialog button handler. A non-null message triggers a fixed toast that does not show the
 * message text, a non-null url is opened with an ACTION_VIEW intent, and the dialog is dismissed
 * in every case.
 */
package gm.recipe.achibaten;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class UpdateDialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	final String message;
	final String url;
	
	UpdateDialogClickListener( MainActivity mainActivity, String msg, String link ){
		activity = mainActivity;
		message = msg;
		url = link;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if( message != null ){
			Toast.makeText(activity.getApplicationContext(), "Browse to update new data", Toast.LENGTH_LONG).show();
		}
		
		if( url != null ){
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		
		dialog.dismiss();
		
	}
}
