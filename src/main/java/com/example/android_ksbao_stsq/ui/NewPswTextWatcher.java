/*
 * Shows or clears the empty-password message on UI_RetrievePassword's passwordTip while the new
 * password is typed. Length is checked only by NewPswFocusListener and ResetSubmitListener.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NewPswTextWatcher implements TextWatcher {

    final UI_RetrievePassword retrieveView;

    NewPswTextWatcher(UI_RetrievePassword view){

        retrieveView = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Not trimmed, so a single space hides the tip even though the submit check treats it as
        // empty.
        if (!s.toString().equals("")) {

            retrieveView.passwordTip.setVisibility(View.GONE);
        } else {

            retrieveView.passwordTip.setVisibility(View.VISIBLE);
            retrieveView.passwordTip.setText("*新密码不能为空");
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
