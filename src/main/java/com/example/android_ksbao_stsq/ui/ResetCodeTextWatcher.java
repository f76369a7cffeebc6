package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ResetCodeTextWatcher implements TextWatcher {

    final UI_RetrievePassword retrieveView;

    ResetCodeTextWatcher(UI_RetrievePassword view){

        retrieveView = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Verification starts as soon as the code reaches six characters, provided the phone is valid
     * and phoneRegistered is set. The result arrives later in CodeCheckCallback. Any non-empty
     * text hides the tip.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String phone = retrieveView.phoneInput.getText().toString().trim();
        if (UI_RetrievePassword.isValidPhone(phone) && s.toString().length() == 6 && retrieveView.phoneRegistered){

            retrieveView.verifyCode(phone, s.toString());

        }

        if (!s.toString().equals("")) {

            retrieveView.codeTip.setVisibility(View.GONE);
        } else {

            retrieveView.codeTip.setVisibility(View.VISIBLE);
            retrieveView.codeTip.setText("*验证码不能为空");
        }
    }

    public void afterTextChanged(Editable s) {

    }

}
