package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 确认密码监听器
 */
class ChangePswConfirmWatcher implements TextWatcher {

    final UI_XiuGai_PswActivity changePswView;

    ChangePswConfirmWatcher(UI_XiuGai_PswActivity changePswView){

        this.changePswView = changePswView;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Compares the trimmed confirm text with the trimmed new password. Editing the new password
     * afterwards does not recheck this tip.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String password = changePswView.pswInput.getText().toString().trim();

        if (s.toString().trim().equals(password)) {

            changePswView.pswTwoTip.setVisibility(View.GONE);
        } else {
            changePswView.pswTwoTip.setVisibility(View.VISIBLE);
            changePswView.pswTwoTip.setText("*两次输入的密码不一致");
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
