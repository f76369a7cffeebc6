/*
 * Handles the server's registration check for a phone number, where status "200" means the number
 * is registered. In login mode (0) that sets phoneAvailable and hides the tip. In any other mode
 * it clears phoneUnregistered and shows the server message. Any other status does the reverse in
 * each mode.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

import com.example.android_ksbao_stsq.api.CheckCallback;

/**
 * class PhoneCheckListener 手机号注册检查回调
 * */
class PhoneCheckListener implements CheckCallback {
	final UI_LogonActivity activity;

	PhoneCheckListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String phone, String msg, String status) {
		if ("200".equals(status)) {
			if (activity.mode == 0) {
				activity.phoneTip.setVisibility(View.GONE);
				activity.phoneAvailable = true;
			} else {
				activity.phoneTip.setVisibility(View.VISIBLE);
				activity.phoneTip.setText("*" + msg);
				activity.phoneUnregistered = false;
			}
		} else {
			if (activity.mode == 0) {
				activity.phoneAvailable = false;
				activity.phoneTip.setVisibility(View.VISIBLE);
				activity.phoneTip.setText("*" + msg);
			} else {
				activity.phoneTip.setVisibility(View.GONE);
				activity.phoneUnregistered = true;
			}
		}
	}

	@Override
	public void onFailure(String result) {
	}
}
