/*
 * Opens the import screen from the main screen's import button; no result is expected, so plain
 * startActivity is used.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

class MainImportClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainImportClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ImportActivity.class));
    }
}
