package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConfirmPswTextWatcher implements TextWatcher {

    final UI_RetrievePassword retrieveView;

    ConfirmPswTextWatcher(UI_RetrievePassword view){

        retrieveView = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Compares the trimmed confirm text with the trimmed password. Later edits to the password field
     * do not recheck this tip.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String password = retrieveView.passwordInput.getText().toString().trim();

        if (s.toString().trim().equals(password)) {

            retrieveView.passwordTwoTip.setVisibility(View.GONE);
        } else {
            retrieveView.passwordTwoTip.setVisibility(View.VISIBLE);
            retrieveView.passwordTwoTip.setText("*两次输入的密码不一致");
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
