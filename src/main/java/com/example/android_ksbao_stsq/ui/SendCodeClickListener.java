/*
 * Validates the phone number on the logon screen before requesting a verification code. Empty
 * input, a number failing isValidPhone, or a number not marked as unregistered each set the
 * phoneTip text instead of sending.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final UI_LogonActivity activity;

    SendCodeClickListener(UI_LogonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so input made only of spaces counts as empty.
        String phoneNumber = activity.phoneInput.getText().toString().trim();

        // The trimmed text is recomputed here rather than reusing phoneNumber; both give the same
        // value.
        if (activity.phoneInput.getText().toString().trim().equals("")) {
            activity.phoneTip.setVisibility(View.VISIBLE);
            activity.phoneTip.setText("*手机号不能为空");
        } else if (UI_LogonActivity.isValidPhone(phoneNumber)) {
            // The code is sent only when phoneUnregistered is true; otherwise the 该用户已注册 tip is
            // shown.
            if (activity.phoneUnregistered) {
                activity.sendVerifyCode(phoneNumber);
            } else {
                activity.phoneTip.setVisibility(View.VISIBLE);
                activity.phoneTip.setText("*该用户已注册");
            }
        } else {
            activity.phoneTip.setVisibility(View.VISIBLE);
            activity.phoneTip.setText("*手机格式不正确");
        }
    }
}
