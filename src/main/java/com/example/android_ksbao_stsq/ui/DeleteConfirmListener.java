/*
 * Runs when the delete confirmation is accepted. It builds a new ApiClient, stores it in the main
 * activity's downloader field, and asks it to delete the paper at the captured position for the
 * captured user id. A DeleteResultHandler receives the server reply.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.DialogInterface;

import com.example.android_ksbao_stsq.api.ApiClient;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final MainSwipeMenuItemListener handler;
    private final int position;
    private final String userId;

    DeleteConfirmListener(MainSwipeMenuItemListener handler, int position, String userId) {
        this.handler = handler;
        this.position = position;
        this.userId = userId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.downloader = new ApiClient(MainActivity.instance);
        // The paper id is read from the list at click time, and getPaperID() + "" turns it into a
        // String whatever its type.
        handler.activity.downloader.deletePaper(
                MainActivity.instance,
                handler.activity.tests.get(position).getPaperID() + "",
                userId,
                new DeleteResultHandler(this, position)
        );
    }
}
