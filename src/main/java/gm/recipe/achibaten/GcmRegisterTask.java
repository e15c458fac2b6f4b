/*
 * Registers the device for Google Cloud Messaging off the main thread. It creates the GCM client
 * on first use, stores the returned registration ID under the key "gcmregkey" and passes it to
 * Common.onRegistered.
 */
package gm.recipe.achibaten;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class GcmRegisterTask extends AsyncTask<Void, Void, String>
{
	final Common activity;
	
	GcmRegisterTask( Common common ){
		activity = common;
	}

	@Override
	protected String doInBackground(Void... params) {
		
		String msg="";
		try {
			if (activity.mGcm==null) {
				activity.mGcm = GoogleCloudMessaging.getInstance(activity.context);
			}
			activity.regId = activity.mGcm.register(activity.senderId);
			msg = "Device registered, registration ID="+activity.regId;
			Common.setKeyData(activity.context, activity.regId, "gcmregkey" );
			activity.onRegistered(activity.context, activity.regId);
		} catch (IOException ex) {
			// On an IOException nothing is stored, onRegistered is not called, and only the error
			// text is returned.
			msg="Error :"+ex.getMessage();
		}
		return msg;
	}
	
	@Override
	protected void onPostExecute(String msg){    
	}
}
