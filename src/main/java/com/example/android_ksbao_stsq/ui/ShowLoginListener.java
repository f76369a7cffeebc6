/*
 * Switches UI_LogonActivity to login mode by setting mode to 0, which LogonSubmitListener reads to
 * choose its checks. It then swaps the visible views, hints and button label. Phone and password
 * are cleared and all three tips hidden, so register messages don't linger.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * 函数功能：将注册界面跳转到登录界面
 */
class ShowLoginListener implements View.OnClickListener {

    final UI_LogonActivity logonView;

    ShowLoginListener(UI_LogonActivity view) {

        logonView = view;
    }

    public void onClick(View v) {


        logonView.mode = 0;

        logonView.loginView.setVisibility(View.VISIBLE);

        logonView.registerView.setVisibility(View.GONE);

        logonView.sendCodeButton.setVisibility(View.GONE);

        // The code field is only hidden here, not cleared; ShowRegisterListener empties it when
        // switching back.
        logonView.registerCodeInput.setVisibility(View.GONE);

        logonView.forgetPasswordText.setVisibility(View.VISIBLE);

        logonView.phoneInput.setHint("请输入登录账号");

        logonView.passwordInput.setHint("请输入登录密码");

        logonView.loginRegisterButton.setText("登录");

        logonView.phoneInput.setText("");

        logonView.passwordInput.setText("");

        logonView.codeTip.setVisibility(View.GONE);

        logonView.phoneTip.setVisibility(View.GONE);

        logonView.passwordTip.setVisibility(View.GONE);

    }

}
