/*
 * Sets up the home screen: a header loaded from an address, and three entries that animate on
 * touch and open the recipe list, the favorites or the browser. It also runs a one-time push
 * registration and shows an update notice when started with push extras. Pressing back starts an
 * interstitial load and asks whether to exit or rate the app.
 */
package gm.recipe.achibaten;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gm.recipe.achibaten.pro.R;

public class MainActivity extends Common {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Hidden in the layout until MainImageLoadListener sees the load complete.
		imageLoader.displayImage(getString(R.string.header_url), (ImageView) findViewById(R.id.header), options,
				new MainImageLoadListener(this));
		for (int id : new int[] { R.id.recipes, R.id.favorites, R.id.web }) {
			ImageView entry = findViewById(id);
			entry.setOnTouchListener(new ImageTouchAnimListener(this, entry));
		}

		// A stored id skips the task, so registration runs only until an id has been saved.
		if (getKeyData(this, "gcmregkey") == null) {
			new GcmRegisterTask(this).execute();
		}

		// A push notification opens this screen with a message and the address of an update.
		String message = getIntent().getStringExtra("message");
		String url = getIntent().getStringExtra("url");
		if (message != null || url != null) {
			Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.update_dialog);
			((TextView) dialog.findViewById(R.id.message)).setText(message);
			dialog.findViewById(R.id.update).setOnTouchListener(new UpdateDialogTouchListener(this, message, url, dialog));
			dialog.findViewById(R.id.close).setOnTouchListener(new DialogDismissTouchListener(this, dialog));
			dialog.show();
		}
	}

	public void openRecipes(View view) {
		startActivity(new Intent(this, ImageListActivity.class));
	}

	public void openFavorites(View view) {
		startActivity(new Intent(this, FavoriteGridActivity.class));
	}

	public void openWeb(View view) {
		startActivity(new Intent(this, BrowserActivity.class));
	}

	@Override
	public void onBackPressed() {
		// Each press starts a new interstitial load, which replaces any earlier one.
		loadinterAd();
		new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("Leave the app?")
				.setPositiveButton("Exit", new ExitDialogClickListener(this))
				.setNeutralButton("Rate", new RateAppClickListener(this))
				.setNegativeButton("Cancel", null).show();
	}
}
