/*
 * Scans external storage for .xls files through scanFiles, then sends the collected filePaths list
 * as a Message to the activity's handler.
 */
package com.example.android_ksbao_stsq.ui;

import android.os.Environment;
import android.os.Message;

class FileScanRunnable implements Runnable {

    final FileActivity activity;

    FileScanRunnable(FileActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.scanFiles(Environment.getExternalStorageDirectory() + "/", ".xls", true);
        Message msg = Message.obtain();
        msg.obj = activity.filePaths;
        activity.handler.sendMessage(msg);
    }
}
