/*
 * Negative-button listener for the delete confirmation dialog; its click does nothing, so the
 * dialog just closes without deleting.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MainSwipeMenuItemListener handler;

    CancelDialogListener(MainSwipeMenuItemListener handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
