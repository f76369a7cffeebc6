/*
 * Reports the reset-password outcome with toasts and closes UI_RetrievePassword only when the
 * result code is "200". Any other code keeps the screen open and appends a hint to check phone and
 * code.
 */
package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.ForgetPasswordListener;

/**
 * 重置密码的回调
 */
class ResetCallback implements ForgetPasswordListener {

    final UI_RetrievePassword retrieveView;

    ResetCallback(UI_RetrievePassword view){

        retrieveView = view;
    }

    @Override
    public void onFailure(String msg) {

        // A transport failure shows the raw message and leaves the screen open.
        Toast.makeText(retrieveView, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String res, String msg, String resultCode) {

        if ("200".equals(resultCode)){

            Toast.makeText(retrieveView, msg, Toast.LENGTH_SHORT).show();

            retrieveView.finish();
        }else {

            Toast.makeText(retrieveView, (msg + "，请检查手机号与验证码是否正确！"), Toast.LENGTH_SHORT).show();
        }
    }
}
