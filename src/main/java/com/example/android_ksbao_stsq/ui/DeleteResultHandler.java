package com.example.android_ksbao_stsq.ui;

import android.view.View;
import android.widget.Toast;

import com.example.android_ksbao_stsq.api.ResultListener;
import com.example.android_ksbao_stsq.bean.Test;
import com.example.android_ksbao_stsq.view.FloatingFeedbackButton;

/**
 * Applies a finished delete to the local list.
 */
class DeleteResultHandler implements ResultListener {

    final DeleteConfirmListener handler;
    private final Test test;

    DeleteResultHandler(DeleteConfirmListener handler, int position) {
        this.handler = handler;
        this.test = handler.handler.activity.tests.get(position);
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(MainActivity.instance, "连接错误！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String response, String errorCode, String code) {
        if ("200".equals(code)) {
            Toast.makeText(MainActivity.instance, errorCode, Toast.LENGTH_SHORT).show();
            // The paper captured when the delete was confirmed is removed, so a reload or another
            // delete in between cannot make it drop another row; then the adapter is told.
            handler.handler.activity.tests.remove(test);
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
