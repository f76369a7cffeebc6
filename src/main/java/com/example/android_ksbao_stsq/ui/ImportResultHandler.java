/*
 * Handles the batch import reply. Code "200" toasts the server message and closes the import
 * screen. Any other code shows the message in a dialog whose OK button passes the same code to
 * ImportDialogClickListener. A network failure only shows a toast.
 */
package com.example.android_ksbao_stsq.ui;

import android.app.AlertDialog;
import android.widget.Toast;

import com.example.android_ksbao_stsq.api.BatchImportListener;

class ImportResultHandler implements BatchImportListener {

    final ImportActivity activity;

    ImportResultHandler(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(ImportActivity.instance, "网络连接错误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String errorCode, String code) {
        if ("200".equals(code)) {
            Toast.makeText(activity, errorCode, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ImportActivity.instance);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle("温馨提示！");
            // errorCode carries the server's message text, which is shown as it is.
            builder.setMessage(errorCode);
            // The code is handed on so that "202" can send the user to the logon screen.
            builder.setPositiveButton("确定", new ImportDialogClickListener(this, code));
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }
}
