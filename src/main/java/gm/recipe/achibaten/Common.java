/*
 * Each screen that inherits this code records its context, the push sender id and the display size
 * when it is created. It also makes sure the shared image loader is initialised, and builds the
 * disk-cached display options and one ad request that it reuses. Static fields carry state between
 * screens: the current banner, the item list a grid hands to the pager, and the screen size.
 * Settings go through the default shared preferences, where a missing key reads as null. Data
 * comes from the asset data.json and from the favorites string kept in preferences.
 */
package gm.recipe.achibaten;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import gm.recipe.achibaten.pro.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Base of every screen but the splash: image loading, ads, push registration and stored settings.
 */
public class Common extends Activity {
	/**
	 * Each screen that shows a banner replaces this, so it points at the banner of the screen
	 * created last.
	 */
	static AdView mAdView;
	static int mScreenWidth;
	static int mScreenHeight;
	static String mNoteInternetConnect = "No internet connection. Please check your connection and try again.";
	/**
	 * A grid hands this to the pager by reference. It stays empty until a grid sets it.
	 */
	static JSONArray mItemsData = new JSONArray();

	InterstitialAd interstitialAd;
	int mIsInterstitialActive;
	GoogleCloudMessaging mGcm;
	String regId;
	String senderId;
	Context context;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		senderId = getString(R.string.sender_id);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		mScreenWidth = metrics.widthPixels;
		mScreenHeight = metrics.heightPixels;
		imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, so only the first screen initialises it.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		options = new DisplayImageOptions.Builder().cacheOnDisk(true).build();
		adRequest = new AdRequest.Builder().build();
	}

	static void setKeyData(Context context, String value, String key) {
		// commit() writes synchronously. Note that the value comes before the key.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	static String getKeyData(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
	}

	boolean isOnline() {
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	void onRegistered(Context context, String regId) {
		// The app names no server of its own to hand the id to.
		Log.i("Common", "Registered for push messages: " + regId);
	}

	// A list of assets/data.json ("categories" or "items"); empty when it can't be read.
	JSONArray readData(String key) {
		try {
			// The \A delimiter makes the whole file one token. An empty file, a missing file or a
			// missing key all end in the catch below.
			Scanner scanner = new Scanner(getAssets().open("data.json"), "UTF-8").useDelimiter("\\A");
			try {
				return new JSONObject(scanner.next()).getJSONArray(key);
			} finally {
				scanner.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONArray();
		}
	}

	// The items saved with the pager's Favorite button.
	JSONArray readFavorites() {
		try {
			String favorites = getKeyData(this, "favorites");
			return favorites == null ? new JSONArray() : new JSONArray(favorites);
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONArray();
		}
	}

	void loadinterAd() {
		loadinterAd(new InterstitialAdListener(this));
	}

	void loadinterAd(AdListener listener) {
		// Each call replaces the field with a new ad, so the listener is attached before loadAd
		// and this class keeps no reference to the earlier ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		interstitialAd.setAdListener(listener);
		interstitialAd.loadAd(adRequest);
	}
}
