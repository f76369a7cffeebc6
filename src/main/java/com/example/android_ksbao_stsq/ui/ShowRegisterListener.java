/*
 * Puts UI_LogonActivity into registration mode. Setting mode to 1 makes LogonSubmitListener run
 * the code and register checks, and the send-code button, code field and register view become
 * visible. All three inputs are emptied and all three tips hidden, so nothing from login carries
 * over.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * 函数功能：将登录界面跳转到注册界面
 */
class ShowRegisterListener implements View.OnClickListener {

    final UI_LogonActivity RegisterView;

    ShowRegisterListener(UI_LogonActivity view) {
        RegisterView = view;
    }

    public void onClick(View v) {
        // Any mode other than 0 takes the register path in LogonSubmitListener; 1 is the value set
        // here.
        RegisterView.mode = 1;

        RegisterView.loginView.setVisibility(View.GONE);

        RegisterView.registerView.setVisibility(View.VISIBLE);

        RegisterView.sendCodeButton.setVisibility(View.VISIBLE);

        RegisterView.registerCodeInput.setVisibility(View.VISIBLE);

        // The forgot-password link is hidden because it belongs to login only; ShowLoginListener
        // shows it again.
        RegisterView.forgetPasswordText.setVisibility(View.GONE);

        RegisterView.phoneInput.setHint("请输入手机号");

        RegisterView.passwordInput.setHint("请设置密码");

        RegisterView.loginRegisterButton.setText("注册");

        RegisterView.phoneInput.setText("");

        RegisterView.registerCodeInput.setText("");

        RegisterView.passwordInput.setText("");

        RegisterView.codeTip.setVisibility(View.GONE);

        RegisterView.phoneTip.setVisibility(View.GONE);

        RegisterView.passwordTip.setVisibility(View.GONE);
    }

}
