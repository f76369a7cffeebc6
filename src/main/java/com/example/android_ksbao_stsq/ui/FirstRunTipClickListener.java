package com.example.android_ksbao_stsq.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Two-click first-run tip, counted in tipClicks; clicks after the second do nothing.
 */
class FirstRunTipClickListener implements View.OnClickListener {

    final MainActivity activity;

    FirstRunTipClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipClicks++;
        if (activity.tipClicks == 1) {
            activity.tipText.setText("将试卷向左滑动，点击导出试卷，即可复制试卷下载链接！");
            activity.tipConfirmButton.setText("OK！学会了");
        } else if (activity.tipClicks == 2) {
            // The pref file "fristrun" and key "isSoupon" must be spelled exactly like this
            // wherever they are read.
            SharedPreferences prefs = activity.getSharedPreferences("fristrun", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isSoupon", false);
            // commit() writes synchronously before the tip is hidden.
            editor.commit();
            activity.tipLayout.setVisibility(View.GONE);
        }
    }
}
