/*
 * Starts the press_image animation on the target image view at the moment a touch goes down.
 */
package gm.recipe.achibaten;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

class ImageTouchAnimListenerAlt implements View.OnTouchListener 
{
	final MainActivity activity;
	final ImageView imageView;

	ImageTouchAnimListenerAlt( MainActivity mainActivity, ImageView targetView )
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
		
		// False keeps the event unconsumed, so later click handling still fires. Events other than
		// ACTION_DOWN fall through the switch without any effect.
		return false;
	}      
}
