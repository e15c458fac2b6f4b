// Stand-in for Google Mobile Ads' banner AdView (not served by Maven Central): an empty view that keeps
// the last request it was asked to load. Like the real one, it loads on the UI thread only.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	public AdRequest loadedRequest;

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalStateException("a banner loads on the UI thread only");
		}
		loadedRequest = request;
	}
}
