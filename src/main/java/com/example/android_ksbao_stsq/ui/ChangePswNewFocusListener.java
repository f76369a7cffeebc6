/*
 * Re-checks the new password on UI_XiuGai_PswActivity each time its field gains focus. It shows
 * the empty or too-short message on pswTip, or hides the tip. Losing focus changes nothing.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * 新密码输入框焦点改变监听器
 */
class ChangePswNewFocusListener implements View.OnFocusChangeListener {

    final UI_XiuGai_PswActivity changePswView;

    ChangePswNewFocusListener(UI_XiuGai_PswActivity changePswView) {

        this.changePswView = changePswView;
    }


    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            // Trimmed first, so a field of only spaces counts as empty. For example, "  12345 "
            // trims to five characters and takes the length branch.
            String password = changePswView.pswInput.getText().toString().trim();

            if (password.equals("")) {

                changePswView.pswTip.setVisibility(View.VISIBLE);
                changePswView.pswTip.setText("*新密码不能为空");
            } else if (password.length() < 6) {

                changePswView.pswTip.setVisibility(View.VISIBLE);
                changePswView.pswTip.setText("*密码位数需在6~20位之间");
            } else {

                changePswView.pswTip.setVisibility(View.GONE);
            }
        }
    }

}
