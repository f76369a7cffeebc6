/*
 * Opens the file picker with request code 100; FilePickItemListener answers with result code 300
 * and the chosen path in the "path" extra.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

class ImportFileClickListener implements View.OnClickListener {

    final ImportActivity activity;

    ImportFileClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FileActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
