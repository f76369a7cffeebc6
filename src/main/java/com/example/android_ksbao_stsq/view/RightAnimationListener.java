/*
 * Finishes a slide to the right edge. It clears the translation, pins the view with a left margin
 * of screen width minus view width at its current top, and saves those coordinates for
 * restorePosition.
 */
package com.example.android_ksbao_stsq.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.example.android_ksbao_stsq.api.ScreenUtils;

class RightAnimationListener implements Animation.AnimationListener
{
  RightAnimationListener(FloatingFeedbackButton owner,View view)
  {
	  this.owner = owner;
	  this.view = view;
  }

  final FloatingFeedbackButton owner ;
  private final View view;

  @SuppressLint({"NewApi"})
  public void onAnimationEnd(Animation anim)
  {
	  System.out.println("==right:onAnimationEnd");
	  Log.d("ImageViewFeedback", "==right:onAnimationEnd");
	  this.view.clearAnimation();
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      
      // A 1080 px screen and a 100 px view give a left margin of 980, so the view's right side
      // meets the screen edge; the top is kept from before the slide.
      layoutParams.setMargins(ScreenUtils.getScreenSize(owner.activity).x-view.getWidth(), view.getTop(), 0, 0);

      this.view.setLayoutParams(layoutParams);
      this.view.postInvalidateOnAnimation();
      owner.prefs.putInt("feedbackviewX", ScreenUtils.getScreenSize(owner.activity).x-view.getWidth());
      owner.prefs.putInt("feedbackviewY", view.getTop());
  }
  
  public void onAnimationRepeat(Animation anim)
  {
  }

  public void onAnimationStart(Animation anim)
  {
	  System.out.println("==right:onAnimationStart");
	  Log.d("ImageViewFeedback", "==right:onAnimationStart");
  }
}
