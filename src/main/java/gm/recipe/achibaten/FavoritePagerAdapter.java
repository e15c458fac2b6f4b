/*
 * Pager adapter for full-screen, zoomable favorite images whose URLs come from the "src" field of
 * each object in the shared Common.mItemsData JSON array. Each instantiated page inflates a zoom
 * layout. It points the activity's imageView and photoAttacher at that layout and starts an
 * asynchronous load, and FavoritePageLoadListener completes the page when the load finishes. These
 * activity fields are overwritten for every page the pager creates, so they always hold the page
 * instantiated last.
 */
package gm.recipe.achibaten;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import org.json.JSONArray;
import org.json.JSONException;

import uk.co.senab.photoview.PhotoViewAttacher;

class FavoritePagerAdapter extends PagerAdapter {
	
	final FavoritePagerActivity activity;
	private JSONArray items;
	private LayoutInflater inflater;
	
	FavoritePagerAdapter( FavoritePagerActivity pagerActivity ){
		activity = pagerActivity;
		items = Common.mItemsData;
		inflater = activity.getLayoutInflater();
	}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {        
        // Reads Common.mItemsData directly rather than the items field, so the page count follows
        // whatever the shared array holds at the time.
        return Common.mItemsData.length();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {}

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores its input to match.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        View imageLayout = inflater.inflate(gm.recipe.achibaten.pro.R.layout.zoom_picture, view, false);
        assert imageLayout != null;
        
        // The activity's image-loaded flag is reset here and set to true again only by the load
        // listener's success path.
        activity.loadAds();
        
        activity.imageView = imageLayout.findViewById(gm.recipe.achibaten.pro.R.id.image);
        final ProgressBar spinner = imageLayout.findViewById(gm.recipe.achibaten.pro.R.id.loading);
        activity.isImageLoaded = false;
        try
        {
        	int itemIndex = position;
        	// reversed page order when the orientation setting is 1
        	if(activity.getResources().getInteger(gm.recipe.achibaten.pro.R.integer.img_orientation) == 1){
        		// Reverses the page order: with 10 items, position 0 shows item 9 and position 9
        		// shows item 0.
        		itemIndex = Common.mItemsData.length() - (position + 1);
        	}
        	// Cleared so the previous page's bitmap is not treated as current until this load
        	// completes.
        	activity.loadedBitmap = null;
        	activity.photoAttacher = new PhotoViewAttacher(activity.imageView);
            activity.imageLoader.displayImage(Common.mItemsData.getJSONObject(itemIndex).getString("src"), activity.imageView, activity.options, new FavoritePageLoadListener( this , spinner ));
        }
        catch (JSONException e) {e.printStackTrace();}
        
        // On a JSONException the layout is still added and returned, leaving the page with an
        // empty image and no load started.
        view.addView(imageLayout, 0);
        return imageLayout;
    }
}
