package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * Copies the template spreadsheet link to the clipboard instead of downloading it.
 */
class ImportDownloadClickListener implements View.OnClickListener {

    final ImportActivity activity;

    ImportDownloadClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyToClipboard("http://203.0.113.10:9006/excelmodel/model.xls");
    }
}
