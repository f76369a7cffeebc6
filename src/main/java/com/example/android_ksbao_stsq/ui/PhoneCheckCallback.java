/*
 * Stores the server's answer on whether a phone is registered in phoneRegistered on
 * UI_RetrievePassword. That flag gates sending codes, verifying them and resetting. On "200" the
 * phone tip is hidden; any other code shows the server's message after an asterisk.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.api.CheckCallback;

/**
 * 手机号是否已注册的检查回调
 */
class PhoneCheckCallback implements CheckCallback {

    final UI_RetrievePassword retrieveView;

    PhoneCheckCallback(UI_RetrievePassword view){

        retrieveView = view;
    }

    /**
     * A failure keeps the previous phoneRegistered value and tip.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(String res, String msg, String resultCode) {

        if ("200".equals(resultCode)){

            retrieveView.phoneRegistered = true;

            retrieveView.phoneTip.setVisibility(View.GONE);
        }else {

            retrieveView.phoneRegistered = false;

            retrieveView.phoneTip.setVisibility(View.VISIBLE);
            retrieveView.phoneTip.setText("*" + msg);
        }

    }
}
