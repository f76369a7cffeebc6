/*
 * Validates the phone of UI_RetrievePassword as it is typed. Once the text is a full valid number,
 * it asks the server through checkPhoneRegistered, and PhoneCheckCallback handles the reply. The
 * text is not trimmed here.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ResetPhoneTextWatcher implements TextWatcher {

    final UI_RetrievePassword retrieveView;

    ResetPhoneTextWatcher(UI_RetrievePassword view) {

        retrieveView = view;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text of one to three characters skips the prefix check and simply hides the tip.
        if (s.toString().length() > 3) {

            if (UI_RetrievePassword.isPhonePrefix(s.toString())) {

                retrieveView.phoneTip.setVisibility(View.GONE);

                if (UI_RetrievePassword.isValidPhone(s.toString())){

                    // A request goes out on every change that leaves a valid number, so
                    // re-entering the same number queries again.
                    retrieveView.checkPhoneRegistered(s.toString());
                }
            } else{
                retrieveView.phoneTip.setVisibility(View.VISIBLE);
                retrieveView.phoneTip.setText("*手机号格式不正确");
            }
        } else if (s.toString().equals("")) {

            retrieveView.phoneTip.setVisibility(View.VISIBLE);
            retrieveView.phoneTip.setText("*手机号不能为空");
        } else {

            retrieveView.phoneTip.setVisibility(View.GONE);
        }

    }

    public void afterTextChanged(Editable s) {

    }
}
