/*
 * Validates the two new-password fields, both trimmed, before calling updatePassword. Empty input,
 * fewer than 6 characters, or a mismatch each show a tip instead of sending.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.bean.User;
import com.example.android_ksbao_stsq.config.StorageKeys;

class PswSubmitListener implements View.OnClickListener {

    final UI_XiuGai_PswActivity activity;

    PswSubmitListener(UI_XiuGai_PswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored user is reloaded to get the id sent with the request.
        activity.user = activity.userStorage.load(StorageKeys.USER_KEY, User.class);
        String newPsw = activity.pswInput.getText().toString().trim();
        String confirmPsw = activity.pswTwoInput.getText().toString().trim();

        if (newPsw.equals("")) {
            activity.pswTip.setVisibility(View.VISIBLE);
            activity.pswTip.setText("*新密码不能为空！");
        } else if (newPsw.length() < 6) {
            activity.pswTip.setVisibility(View.VISIBLE);
            activity.pswTip.setText("*密码位数需在6~20位之间");
        } else if (newPsw.equals(confirmPsw)) {
            // getId() + "" turns the id into a String whatever its type.
            activity.updatePassword(activity.user.getId() + "", newPsw);
        } else {
            activity.pswTwoTip.setVisibility(View.VISIBLE);
            activity.pswTwoTip.setText("*两次输入的密码不一致");
        }
    }
}
