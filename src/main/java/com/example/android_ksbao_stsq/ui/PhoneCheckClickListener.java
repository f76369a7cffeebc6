package com.example.android_ksbao_stsq.ui;

import android.view.View;

class PhoneCheckClickListener implements View.OnClickListener {

    final UI_RetrievePassword retrieveView;

    PhoneCheckClickListener(UI_RetrievePassword view){

        retrieveView = view;
    }


    /**
     * A code is sent only for a non-empty, valid phone, and only once PhoneCheckCallback has set
     * phoneRegistered true. Otherwise the matching tip is shown and nothing is sent.
     */
    public void onClick(View v) {

        String phone = retrieveView.phoneInput.getText().toString().trim();

        if (phone.equals("")) {

            retrieveView.phoneTip.setVisibility(View.VISIBLE);
            retrieveView.phoneTip.setText("*手机号不能为空");
        } else if (UI_RetrievePassword.isValidPhone(phone)) {

            if (retrieveView.phoneRegistered){

                retrieveView.sendVerifyCode(phone);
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
