/*
 * Builds, shows and returns a ProgressDialog with a fixed wait message. The caller keeps the
 * returned dialog to dismiss it later, and cancelListener runs if the user cancels it.
 */
package com.example.android_ksbao_stsq.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 请求网络时显示的等待对话框
 */
public final class DialogHelper {
    public static ProgressDialog showProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍等...");
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
