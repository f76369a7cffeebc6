/*
 * Back button of the file picker screen; clicking it finishes FileActivity and returns to the
 * caller.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class FileBackClickListener implements View.OnClickListener {

    final FileActivity activity;

    FileBackClickListener(FileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
