/*
 * Shows the page named by the web_url string above a banner, and reloads that banner on a timer
 * thread from creation until the screen is destroyed.
 */
package gm.recipe.achibaten;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.util.Timer;

import gm.recipe.achibaten.pro.R;

public class BrowserActivity extends Common {
	Timer adTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		((WebView) findViewById(R.id.browser)).loadUrl(getString(R.string.web_url));
		Common.mAdView = new AdView(this);
		((ViewGroup) findViewById(R.id.banner)).addView(Common.mAdView);
		// The banner is loaded at once and refreshed every 30 seconds.
		adTimer = new Timer();
		adTimer.schedule(new AdTimerTask(this), 0, 30000);
	}

	@Override
	protected void onDestroy() {
		// Stops the timer first, so no further refresh reaches this screen's banner after the
		// screen is gone.
		adTimer.cancel();
		super.onDestroy();
	}
}
