/*
 * Inflates the title layout into this RelativeLayout and fills its TextView from the styled
 * attributes of the XML tag declaring the view.
 */
package com.example.android_ksbao_stsq.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;

/**
 * Title bar whose text comes from its XML attribute title.
 */
public class TitleView extends RelativeLayout {

  private TextView titleView;

  public TitleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.title, this);

    this.titleView = ((TextView)findViewById(R.id.tv_title));
    // If the attribute is absent, getString returns null and the TextView shows no text. The
    // TypedArray is recycled once the string has been read, because it is pooled.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);

    String title = typedArray.getString(R.styleable.TitleView_title);
    typedArray.recycle();

    this.titleView.setText(title);
  }
}
