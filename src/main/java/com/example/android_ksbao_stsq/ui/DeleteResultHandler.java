package com.example.android_ksbao_stsq.ui;

import android.view.View;
import android.widget.Toast;

import com.example.android_ksbao_stsq.api.ResultListener;
import com.example.android_ksbao_stsq.view.FloatingFeedbackButton;

/**
 * Applies a finished delete to the local list.
 */
class DeleteResultHandler implements ResultListener {

    final DeleteConfirmListener handler;
    private final int position;

    DeleteResultHandler(DeleteConfirmListener handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(MainActivity.instance, "连接错误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String errorCode, String code) {
        if ("200".equals(code)) {
            Toast.makeText(MainActivity.instance, errorCode, Toast.LENGTH_SHORT).show();
            // The row is removed by its captured position, and then the adapter is told the data
            // changed.
            handler.handler.activity.tests.remove(position);
            handler.handler.activity.testAdapter.notifyDataSetChanged();

            // A list of one or fewer counts as empty, the same as ExamListHandler's size > 1 test.
            if (handler.handler.activity.tests.size() <= 1) {
                handler.handler.activity.emptyText.setVisibility(View.VISIBLE);
                handler.handler.activity.importButton.setVisibility(View.VISIBLE);
                FloatingFeedbackButton.setVisible(false);
            }
        }
    }
}
