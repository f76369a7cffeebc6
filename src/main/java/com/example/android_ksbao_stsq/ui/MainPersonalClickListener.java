/*
 * Routes the personal button based on the stored user: a saved user opens the personal screen for
 * a result with request code 100, and no saved user opens the logon screen.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

class MainPersonalClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainPersonalClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reloaded on each click and written back to activity.user, so the check reflects the
        // current store.
        activity.user = activity.userLoader.load(StorageKeys.USER_KEY, User.class);
        if (activity.user != null) {
            activity.startActivityForResult(new Intent(activity, UI_PersonalActivity.class), 100);
        } else {
            activity.startActivity(new Intent(activity, UI_LogonActivity.class));
        }
    }
}
