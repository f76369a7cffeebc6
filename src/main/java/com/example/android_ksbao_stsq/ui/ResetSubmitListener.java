/*
 * Submit handler for UI_RetrievePassword: it reads phone, code, new password and confirmation,
 * checks them, then calls resetPassword, whose outcome ResetCallback reports. It relies on flags
 * set asynchronously: phoneRegistered by PhoneCheckCallback and codeVerified by CodeCheckCallback.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class ResetSubmitListener implements View.OnClickListener {

    final UI_RetrievePassword retrieveView;

    ResetSubmitListener(UI_RetrievePassword view) {

        retrieveView = view;
    }


    /**
     * Checks run in order, and only the first failure shows a tip. A reset needs both
     * phoneRegistered and codeVerified, which the server callbacks set.
     */
    public void onClick(View v) {

        // All four fields are trimmed, so surrounding spaces never count toward length or
        // matching.
        String phone = retrieveView.phoneInput.getText().toString().trim();
        String code = retrieveView.codeInput.getText().toString().trim();
        String password = retrieveView.passwordInput.getText().toString().trim();
        String passwordTwo = retrieveView.passwordTwoInput.getText().toString().trim();

        if (phone.equals("")) {

            retrieveView.phoneTip.setVisibility(View.VISIBLE);
            retrieveView.phoneTip.setText("*手机号不能为空");
        } else if (!UI_RetrievePassword.isValidPhone(phone)) {

            retrieveView.phoneTip.setVisibility(View.VISIBLE);
            retrieveView.phoneTip.setText("*手机号格式不正确");
        } else if (code.equals("")) {

            retrieveView.codeTip.setVisibility(View.VISIBLE);
            retrieveView.codeTip.setText("*验证码不能为空");
        } else if (code.length() != 6 || !retrieveView.codeVerified) {

            retrieveView.codeTip.setVisibility(View.VISIBLE);
            retrieveView.codeTip.setText("*验证码错误");
        } else if (password.equals("")) {

            retrieveView.passwordTip.setVisibility(View.VISIBLE);
            retrieveView.passwordTip.setText("*密码不能为空");
        } else if (password.length() < 6) {

            retrieveView.passwordTip.setVisibility(View.VISIBLE);
            retrieveView.passwordTip.setText("*密码位数需在6~20位之间");
        } else if (!password.equals(passwordTwo)) {

            retrieveView.passwordTwoTip.setVisibility(View.VISIBLE);
            retrieveView.passwordTwoTip.setText("*两次输入的密码不一致");
        } else if (retrieveView.phoneRegistered && retrieveView.codeVerified) {

            retrieveView.resetPassword(phone, code, password);
        } else {

            retrieveView.codeTip.setVisibility(View.VISIBLE);
            retrieveView.codeTip.setText("*验证码有误，请检查手机号与验证码是否正确！");
        }

    }

}
