/*
 * Places a draggable image button on a RelativeLayout and restores its last saved position from
 * preferences. attach builds an instance, creates or reuses the static ImageView, adds it to the
 * layout and remembers that layout for detach. Releasing a touch calls snapToEdge, and the left or
 * right animation listener then pins the view at that edge and saves its coordinates. setVisible
 * and detach act on the static view, so both need an earlier attach.
 */
package com.example.android_ksbao_stsq.view;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.api.PrefsHelper;
import com.example.android_ksbao_stsq.api.ScreenUtils;

public class FloatingFeedbackButton {

  /**
   * Static, so createView hands back the same ImageView on every attach from the same activity; a
   * new activity gets a new one, bound to it. Call detach before adding it to another layout.
   */
  private static ImageView feedbackView;
  /**
   * Usable screen size used to clamp drags; -1 means not yet measured. The height excludes the
   * status bar.
   */
  static int screenHeight = -1;
  static int screenWidth = -1;
  private static int cachedOffset = -1;
  Activity activity;
  private static RelativeLayout parentLayout;
  /**
   * Set by the touch listener when a release moved more than 5 px, and returned from onTouch.
   */
  boolean dragged = false;
  /**
   * Raw screen pixels: lastRaw* hold the previous touch event, down* hold ACTION_DOWN.
   */
  int lastRawX;
  int lastRawY;
  int downX;
  int downY;
protected PrefsHelper prefs;

  private FloatingFeedbackButton(Activity activity) {
    this.activity = activity;
    computeBounds();
    prefs = PrefsHelper.getInstance(activity);
  }

  public static ImageView attach(Activity activity, RelativeLayout parentLayout) {
    ImageView view = new FloatingFeedbackButton(activity).createView();
    parentLayout.addView(view);
    // Kept after adding so detach removes the view from this same layout.
    FloatingFeedbackButton.parentLayout = parentLayout;
    return view;
  }

  public static void detach() {
    FloatingFeedbackButton.parentLayout.removeView(feedbackView);
  }

  private void bindDragListener(ImageView view) {
    view.setOnTouchListener(new FeedbackTouchListener(this));
  }

  public static void setVisible(boolean visible) {
    if (!visible)
      feedbackView.setVisibility(View.GONE);
    else
      feedbackView.setVisibility(View.VISIBLE);
  }

  private void restorePosition(View view) {
    // Both values being 0 is read as no saved position, so a view saved exactly at the top left
    // corner goes to the default spot.
    int X=prefs.getInt("feedbackviewX", 0);
    int Y=prefs.getInt("feedbackviewY", 0);
    // no saved position: place at the bottom right corner
    if (X==0&&Y==0) {
    	 RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
         // A right margin of 20 px and a bottom margin of 218 px offset the default spot from the
         // bottom right corner.
         layoutParams.setMargins(0, 0, 20, 218);
         layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
         layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
         view.setLayoutParams(layoutParams);
    }
    else
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(X, Y, 0, 0);
        view.setLayoutParams(layoutParams);
    }
  }

  private void computeBounds() {
    // The size is measured by the first instance only and then kept in the static fields.
    if (screenHeight < 0) {
      Point p = ScreenUtils.getScreenSize(this.activity);
      screenWidth = p.x;
      screenHeight = p.y - ScreenUtils.getStatusBarHeight(this.activity);
    }
  }

  private ImageView createView() {
    // restorePosition runs only for a new view, so a reused one keeps its current layout params.
    if (feedbackView != null && feedbackView.getContext() == activity) {
      return feedbackView;
    }
    feedbackView=new ImageView(this.activity);
    feedbackView.setClickable(true);
    feedbackView.setFocusable(true);
    feedbackView.setImageResource(R.drawable.tianjia);
    restorePosition(feedbackView);

    feedbackView.setOnClickListener(new FeedbackClickListener(this));

    bindDragListener(feedbackView);
    return feedbackView;
  }

  // slides the view to the nearer horizontal screen edge
  protected void snapToEdge(View v) {
		// On a 1080 px screen, a view at left 500 slides left by 500. One at left 600 with width
		// 100 slides right by 1080-600-100 = 380.
		if (v.getLeft() < ScreenUtils.getScreenSize(activity).x
				/ 2 ) {
			Log.d("ImageViewFeedback", "left");

			TranslateAnimation animation = new TranslateAnimation(0.0F, -v.getLeft(),
					0.0F, 0.0F);
			animation.setDuration(300L);
			animation.setRepeatCount(0);
			// Fill-after keeps the view drawn at the end point until the listener clears the
			// animation and moves it with real layout params.
			animation.setFillAfter(true);
			animation.setRepeatMode(0);
			animation.setAnimationListener(
					new LeftAnimationListener(FloatingFeedbackButton.this,v));
			v.startAnimation(animation);
			Log.d("ImageViewFeedback", "==startNow");
		} else {

			TranslateAnimation animation = new TranslateAnimation(0.0F,
					ScreenUtils.getScreenSize(activity).x
							- v.getLeft()-v.getWidth(), 0.0F,
					0.0F);
			animation.setDuration(300L);
			animation.setRepeatCount(0);
			animation.setRepeatMode(0);
			animation.setFillAfter(true);
			animation.setAnimationListener(
					new RightAnimationListener(FloatingFeedbackButton.this,v));
			v.startAnimation(animation);
			System.out.println("===right startNow");
			Log.d("ImageViewFeedback", "===right startNow");
		}
	}
}
