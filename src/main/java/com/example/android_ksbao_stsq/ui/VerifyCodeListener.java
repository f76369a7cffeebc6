/*
 * Stores the server's code check in codeVerified: status "200" sets it true and hides the code
 * tip, any other status sets it false and leaves the tip as it is.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.api.CodeVerifyCallback;

/**
 * class VerifyCodeListener 验证码检查回调
 * */
class VerifyCodeListener implements CodeVerifyCallback {
	final UI_LogonActivity activity;

	VerifyCodeListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String phone, String msg, String status) {
		if ("200".equals(status)) {
			activity.codeVerified = true;
			activity.codeTip.setVisibility(View.GONE);
		} else {
			activity.codeVerified = false;
		}
	}

	@Override
	public void onFailure(String result) {
	}
}
