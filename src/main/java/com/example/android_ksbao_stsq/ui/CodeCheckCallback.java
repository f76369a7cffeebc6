/*
 * Records the server's verdict on a reset code in codeVerified on UI_RetrievePassword, which
 * ResetSubmitListener requires before calling resetPassword.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.api.CodeVerifyCallback;

/**
 * 验证码监测回调函数
 */
class CodeCheckCallback implements CodeVerifyCallback {

    final UI_RetrievePassword retrieveView;

    CodeCheckCallback(UI_RetrievePassword view){

        retrieveView = view;
    }

    /**
     * A failure leaves codeVerified at its previous value.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(String res, String msg, String resultCode) {

        if ("200".equals(resultCode)){

            retrieveView.codeTip.setVisibility(View.GONE);

            retrieveView.codeVerified = true;
        }else {

            // Any code other than "200" clears the flag but leaves codeTip as it was.
            retrieveView.codeVerified = false;

        }

    }
}
