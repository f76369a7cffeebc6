/*
 * Receives the fetched paper list for the main screen, stores it on the activity, and rebuilds the
 * list adapter. With more than one paper, the empty text and import button are hidden and the
 * feedback button is shown; otherwise the empty state is shown. Both branches install a new
 * TestListAdapter and leave the list visible. Failures are ignored.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.api.TestListListener;
import com.example.android_ksbao_stsq.bean.Test;
import com.example.android_ksbao_stsq.ui.adapter.TestListAdapter;
import com.example.android_ksbao_stsq.view.FloatingFeedbackButton;

import java.util.ArrayList;

class ExamListHandler implements TestListListener {

    final MainActivity activity;

    ExamListHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error) {}

    @Override
    public void onSuccess(ArrayList<Test> tests, String title) {
        activity.tests = tests;
        // A list of exactly one paper still counts as empty; DeleteResultHandler applies the same
        // threshold with size <= 1 after a delete.
        if (tests.size() > 1 && tests != null) {
            activity.emptyText.setVisibility(View.GONE);
            activity.importButton.setVisibility(View.GONE);
            activity.menuList.setVisibility(View.VISIBLE);
            FloatingFeedbackButton.setVisible(true);
            activity.testAdapter = new TestListAdapter(activity, tests, activity.user);
            activity.menuList.setAdapter(activity.testAdapter);
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.importButton.setVisibility(View.VISIBLE);
            FloatingFeedbackButton.setVisible(false);
            activity.menuList.setVisibility(View.VISIBLE);
            activity.testAdapter = new TestListAdapter(activity, tests, activity.user);
            activity.menuList.setAdapter(activity.testAdapter);
        }
    }
}
