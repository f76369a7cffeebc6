/*
 * Finishes a slide to the left edge. It clears the translation, pins the view with a zero left
 * margin at its current top, and saves X 0 with that top so restorePosition reuses them.
 */
package com.example.android_ksbao_stsq.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class LeftAnimationListener implements Animation.AnimationListener
{
  LeftAnimationListener(FloatingFeedbackButton owner,View view)
  {
	  this.owner = owner;
	  this.view = view;
  }

  private final View view;
  final FloatingFeedbackButton owner;

  @SuppressLint({"NewApi"})
  public void onAnimationEnd(Animation anim)
  {
	  Log.d("ImageViewFeedback", "==onAnimationEnd");
	  // Clearing first drops the fill-after offset, so the new margins alone decide where the view
	  // is drawn.
	  this.view.clearAnimation();
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      
      layoutParams.setMargins(0, view.getTop(), 0, 0);

      this.view.setLayoutParams(layoutParams);
      this.view.postInvalidateOnAnimation();
      owner.prefs.putInt("feedbackviewX", 0);
      owner.prefs.putInt("feedbackviewY", view.getTop());
  }

  public void onAnimationRepeat(Animation anim)
  {
  }

  public void onAnimationStart(Animation anim)
  {
	  Log.d("ImageViewFeedback", "==left:onAnimationStart");
  }
}
