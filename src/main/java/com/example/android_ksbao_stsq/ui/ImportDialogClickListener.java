/*
 * OK-button listener for the import error dialog. Only code "202" leads anywhere: it opens the
 * logon screen. With any other code the button just closes the dialog.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ImportDialogClickListener implements DialogInterface.OnClickListener {

    final ImportResultHandler handler;
    private final String code;

    ImportDialogClickListener(ImportResultHandler handler, String code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if ("202".equals(code)) {
            // The intent is built with ImportActivity.instance as context but started from the
            // handler's activity.
            Intent intent = new Intent(ImportActivity.instance, UI_LogonActivity.class);
            handler.activity.startActivity(intent);
        }
    }
}
