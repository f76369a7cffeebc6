/*
 * Copies the Excel import template URL, built from the configured server base URL, to the
 * clipboard through ImportActivity.copyToClipboard.
 */
package com.example.android_ksbao_stsq.ui;

import com.example.android_ksbao_stsq.config.ServerConfig;
import android.view.View;

class ImportDownloadClickListener implements View.OnClickListener {

    final ImportActivity activity;

    ImportDownloadClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.copyToClipboard(ServerConfig.baseUrl() + "/excelmodel/model.xls");
    }
}
