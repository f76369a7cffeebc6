package com.example.android_ksbao_stsq.ui;

import android.view.View;

class ResetPhoneFocusListener implements View.OnFocusChangeListener {

    final UI_RetrievePassword retrieveView;

    ResetPhoneFocusListener(UI_RetrievePassword view) {
        retrieveView = view;
    }


    /**
     * Checks run only when focus arrives. A valid phone counts as registered only after
     * PhoneCheckCallback has set phoneRegistered. Until that reply arrives, the tip says
     * unregistered.
     */
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            String phone = retrieveView.phoneInput.getText().toString().trim();

            if (phone.equals("")) {

                retrieveView.phoneTip.setVisibility(View.VISIBLE);
                retrieveView.phoneTip.setText("*手机号不能为空");
            } else if (UI_RetrievePassword.isValidPhone(phone)) {

                if (retrieveView.phoneRegistered){

                    retrieveView.phoneTip.setVisibility(View.GONE);
                }else {

                    retrieveView.phoneTip.setVisibility(View.VISIBLE);
                    retrieveView.phoneTip.setText("*该用户未注册");
                }
            } else {

                retrieveView.phoneTip.setVisibility(View.VISIBLE);
                retrieveView.phoneTip.setText("*手机号格式不正确");
            }
        }
    }

}
