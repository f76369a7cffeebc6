/*
 * Handles the server reply to a password change. Code "200" toasts success, finishes the screen
 * and clears the activity's userStorage; other codes toast failure. Network failures are silent.
 */
package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.PasswordUpdateListener;

class PswChangeHandler implements PasswordUpdateListener {

    final UI_XiuGai_PswActivity activity;

    PswChangeHandler(UI_XiuGai_PswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {}

    @Override
    public void onSuccess(String response, String message, String code) {
        if ("200".equals(code)) {
            Toast.makeText(activity.getApplicationContext(), "修改成功！", Toast.LENGTH_SHORT).show();
            activity.finish();
            // This still runs after finish(), since finish only schedules the close.
            activity.userStorage.clear();
        } else {
            Toast.makeText(activity.getApplicationContext(), "修改失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
