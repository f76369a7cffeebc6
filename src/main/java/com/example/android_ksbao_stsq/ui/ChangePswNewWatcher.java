/*
 * Keeps pswTip on UI_XiuGai_PswActivity in step with typing: any text hides it, and clearing the
 * field shows the empty message. ChangePswNewFocusListener writes the same tip, so whichever ran
 * last decides what it shows.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入新密码监听事件
 */
class ChangePswNewWatcher implements TextWatcher {

    final UI_XiuGai_PswActivity changePswView;

    ChangePswNewWatcher(UI_XiuGai_PswActivity changePswView){

        this.changePswView = changePswView;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // No trim here, unlike the focus listener, so a field holding only a space hides the tip.
        if (!s.toString().equals("")) {

            changePswView.pswTip.setVisibility(View.GONE);
        } else {

            changePswView.pswTip.setVisibility(View.VISIBLE);
            changePswView.pswTip.setText("*新密码不能为空");
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
