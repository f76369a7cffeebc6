package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * class PhoneFocusListener implements OnFocusChangeListener
 * 验证码输入框获得焦点时，注册模式下检测手机号输入是否正确
 * */
class PhoneFocusListener implements View.OnFocusChangeListener {
	final UI_LogonActivity activity;

	PhoneFocusListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			String phone = activity.phoneInput.getText().toString().trim();
			// Only register mode is checked here; login mode checks the phone when the password
			// box gains focus.
			if (activity.mode == 1) {
				if (phone.equals("")) {
					activity.phoneTip.setVisibility(View.VISIBLE);
					activity.phoneTip.setText("*手机号不能为空");
				} else if (UI_LogonActivity.isValidPhone(phone)) {
					// phoneUnregistered true means the number may be registered. False shows the
					// already-registered tip, including before any check has returned.
					if (activity.phoneUnregistered) {
						activity.phoneTip.setVisibility(View.GONE);
					} else {
						activity.phoneTip.setVisibility(View.VISIBLE);
						activity.phoneTip.setText("*该用户已注册");
					}
				} else {
					activity.phoneTip.setVisibility(View.VISIBLE);
					activity.phoneTip.setText("*手机格式不正确");
				}
			}
		}
	}

}
