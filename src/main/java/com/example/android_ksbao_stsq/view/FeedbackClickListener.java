/*
 * Opens ImportActivity from the owning button's activity on click. A gesture only reaches this
 * listener when the touch listener returns false, that is, when the button was not dragged.
 */
package com.example.android_ksbao_stsq.view;

import android.content.Intent;
import android.view.View;

import com.example.android_ksbao_stsq.ui.ImportActivity;

class FeedbackClickListener
  implements View.OnClickListener
{
  FeedbackClickListener(FloatingFeedbackButton owner)
  {
	  this.owner = owner;
  }
  final  FloatingFeedbackButton owner ;

  public void onClick(View view)
  {
	  Intent intent = new Intent(owner.activity,ImportActivity.class); 
	  owner.activity.startActivity(intent); 
  }
}
