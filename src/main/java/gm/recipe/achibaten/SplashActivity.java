/*
 * Shows the splash layout and hands over to SplashTimerTask once, 2000 ms later, on a
 * java.util.Timer thread rather than the UI thread.
 */
package gm.recipe.achibaten;

import android.app.Activity;
import android.os.Bundle;

import java.util.Timer;

import gm.recipe.achibaten.pro.R;

public class SplashActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Timer().schedule(new SplashTimerTask(this), 2000);
	}
}
