/*
 * Plays the press_image animation on the given image view when a finger first touches the view.
 */
package gm.recipe.achibaten;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ImageTouchAnimListener implements View.OnTouchListener 
{
	final MainActivity activity;
	final ImageView imageView;

	ImageTouchAnimListener( MainActivity mainActivity, ImageView targetView )
	{
		activity = mainActivity;
		imageView = targetView;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
		
		case MotionEvent.ACTION_DOWN:
			
			imageView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), gm.recipe.achibaten.pro.R.anim.press_image));
			        		 
			break;
		}
		
		// Returns false so the touch is not consumed and click handling on the view still runs.
		// Only ACTION_DOWN starts the animation, so moves and releases pass through untouched.
		return false;
	}      
}
