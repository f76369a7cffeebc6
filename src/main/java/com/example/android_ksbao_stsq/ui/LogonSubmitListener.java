/*
 * Validates the form of UI_LogonActivity when submit is pressed and calls login or register once
 * every check passes. mode 0 runs the login checks, as set by ShowLoginListener; any other value
 * runs the registration checks, which ShowRegisterListener selects with 1. Checks run in order,
 * and only the first failure writes its message into a tip. The final step depends on flags
 * phoneAvailable, codeVerified and phoneUnregistered that other code sets on the activity.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * 函数功能：提交按钮的OnClick事件监听器
 */
class LogonSubmitListener implements View.OnClickListener {

    final UI_LogonActivity logonView;

    LogonSubmitListener(UI_LogonActivity view) {

        logonView = view;
    }

    public void onClick(View v) {

        if (logonView.mode == 0) {
            String phone = logonView.phoneInput.getText().toString().trim();
            // Both values are trimmed, so surrounding spaces never count toward emptiness or
            // length.
            String password = logonView.passwordInput.getText().toString().trim();

            // 保存用户名和密码
            logonView.user.setUsername(phone);

            // The credentials are stored on user before any check, so even rejected input ends up
            // there.
            logonView.user.setPassword(password);

            if (phone.equals("")) {

                logonView.phoneTip.setVisibility(View.VISIBLE);
                logonView.phoneTip.setText("*手机号不能为空");
            } else if (!UI_LogonActivity.isValidPhone(phone)) {

                logonView.phoneTip.setVisibility(View.VISIBLE);
                logonView.phoneTip.setText("*手机号格式不正确");
            } else if (password.equals("")) {

                logonView.passwordTip.setVisibility(View.VISIBLE);
                logonView.passwordTip.setText("*密码不能为空");
            } else if (password.length() < 6) {

                logonView.passwordTip.setVisibility(View.VISIBLE);
                // A trimmed password of five characters such as "abc12" stops here; six or more
                // passes this check.
                logonView.passwordTip.setText("*密码位数需在6~20位之间");
            } else if (logonView.phoneAvailable) {

                logonView.login();
            } else {
                logonView.phoneTip.setVisibility(View.VISIBLE);
                logonView.phoneTip.setText("*该用户未注册");
            }
        } else {
            String phone = logonView.phoneInput.getText().toString().trim();
            String password = logonView.passwordInput.getText().toString().trim();

            // 保存用户名和密码
            logonView.user.setUsername(phone);
            logonView.user.setPassword(password);

            String code = logonView.registerCodeInput.getText().toString().trim();

            if (phone.equals("")) {

                logonView.phoneTip.setVisibility(View.VISIBLE);
                logonView.phoneTip.setText("*手机号不能为空");
            } else if (!UI_LogonActivity.isValidPhone(phone)) {

                logonView.phoneTip.setVisibility(View.VISIBLE);
                logonView.phoneTip.setText("*手机号格式不正确");
            } else if (code.equals("")) {

                logonView.codeTip.setVisibility(View.VISIBLE);
                logonView.codeTip.setText("*验证码不能为空");
            } else if (code.length() != 6 || !logonView.codeVerified) {

                logonView.codeTip.setVisibility(View.VISIBLE);
                logonView.codeTip.setText("*验证码错误");
            } else if (password.equals("")) {

                logonView.passwordTip.setVisibility(View.VISIBLE);
                logonView.passwordTip.setText("*密码不能为空");
            } else if (password.length() < 6) {

                logonView.passwordTip.setVisibility(View.VISIBLE);
                logonView.passwordTip.setText("*密码位数需在6~20位之间");
            } else if (logonView.phoneUnregistered && logonView.codeVerified) {

                // touristUser must be set here, because its user ID is passed along to register.
                logonView.register(phone, code, password, logonView.touristUser.getUserID());
            } else {

                logonView.codeTip.setVisibility(View.VISIBLE);
                logonView.codeTip.setText("*验证码有误，请检查手机号与验证码是否正确！");
            }
        }

    }

}
