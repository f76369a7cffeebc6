/*
 * Lets the floating button be dragged inside the screen and tells a tap from a drag. Down records
 * the start point. Move shifts the view by the pointer delta, clamped to the screen size cached on
 * FloatingFeedbackButton. Up fixes the position in layout params and has the owner snap the view
 * to an edge. Returning the owner's dragged flag consumes real drags, so they do not also fire the
 * click listener.
 */
package com.example.android_ksbao_stsq.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.android_ksbao_stsq.api.ScreenUtils;

class FeedbackTouchListener implements View.OnTouchListener
{
  FeedbackTouchListener(FloatingFeedbackButton owner)
  {
	  this.owner = owner;
  }
  final  FloatingFeedbackButton owner ;

  public boolean onTouch(View view, MotionEvent event)
  {
    int left;
    int top;
    int right;
    int bottom;
    int dx;
    int dy;
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      owner.dragged = false;
      owner.lastRawX = (owner.downX = (int)event.getRawX());
      owner.lastRawY = (owner.downY = (int)event.getRawY());
      break;
    case MotionEvent.ACTION_UP:
    	// Measured from the down point, not the last move: a finger ending 4 px right and 3 px
    	// down of where it started still counts as a click.
    	int lastMoveDx= Math.abs((int)event.getRawX()-  owner.downX);
    	int lastMoveDy= Math.abs((int)event.getRawY()-  owner.downY);

    	Log.d("ImageViewFeedback", "lastMoveDx = "+lastMoveDx+" lastMoveDy = "+lastMoveDy);
    	// small movements count as a click, not a drag
    	if(lastMoveDx<=5&&lastMoveDy<=5){
    		owner.dragged = false;
    	}
    	else
    	{
    		owner.dragged = true;
    	}
    	
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The position set by layout() during moves is copied into margins so a later layout pass
        // keeps it rather than reverting to the old params.
        layoutParams.setMargins(view.getLeft(), view.getTop(), 0, 0);
        System.out.println("===v.getWidth()"+view.getWidth()+"====v.getleft:"+view.getLeft()+"====v.getTop:"+view.getTop()+"===Tools.getScreenSize(context).x:"+ScreenUtils.getScreenSize(this.owner.activity).x);


        view.setLayoutParams(layoutParams);
      owner.snapToEdge(view);

      break;
    case MotionEvent.ACTION_MOVE:
      // Deltas are taken against the previous event, so each move adds only the motion since then.
      dx = (int)event.getRawX() - owner.lastRawX;
      dy = (int)event.getRawY() - owner.lastRawY;

      left = view.getLeft() + dx;
      top = view.getTop() + dy;
      right = view.getRight() + dx;
      bottom = view.getBottom() + dy;
      // keep the view inside the screen bounds
      if (left < 0) {
        left = 0;
        right = 0 + view.getWidth();
      }
      if (right > FloatingFeedbackButton.screenWidth) {
        right = FloatingFeedbackButton.screenWidth;
        left = right - view.getWidth();
      }
      if (top < 0) {
        top = 0;
        bottom = 0 + view.getHeight();
      }
      if (bottom > FloatingFeedbackButton.screenHeight) {
        bottom = FloatingFeedbackButton.screenHeight;
        top = bottom - view.getHeight();
      }

      view.layout(left, top, right, bottom);

      owner.lastRawX = (int)event.getRawX();
      owner.lastRawY = (int)event.getRawY();
      
      break;
    }

    return owner.dragged;
  }
}
