/*
 * Dialog cancel listener that keeps a reference to its ApiClient owner; its onCancel body runs no
 * code.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

/**
 * 对话框的监听
 *
 */
class CancelDialogListener implements DialogInterface.OnCancelListener {

    final ApiClient owner;

    CancelDialogListener(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
