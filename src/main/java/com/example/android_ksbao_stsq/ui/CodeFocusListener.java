/*
 * When the view it is attached to gains focus, it re-shows a tip from state the activity already
 * holds. In register mode (mode 1) it sets the code tip from the code text and codeVerified. In
 * any other mode it sets the phone tip from the phone text, its format and phoneAvailable. No
 * request is sent here; the flags come from earlier replies handled by VerifyCodeListener and
 * PhoneCheckListener.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * class CodeFocusListener implements OnFocusChangeListener
 * 密码输入框获得焦点时，注册模式下检测验证码，登录模式下检测手机号
 * */
class CodeFocusListener implements View.OnFocusChangeListener {
	final UI_LogonActivity activity;

	CodeFocusListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus changes nothing; the checks run only when focus is gained.
		if (hasFocus) {
			String phone;
			String code = activity.registerCodeInput.getText().toString().trim();
			if (activity.mode == 1) {
				if (code.equals("")) {
					activity.codeTip.setVisibility(View.VISIBLE);
					activity.codeTip.setText("*验证码不能为空");
				} else if (!activity.codeVerified) {
					activity.codeTip.setVisibility(View.VISIBLE);
					activity.codeTip.setText("*验证码错误");
				} else {
					activity.codeTip.setVisibility(View.GONE);
				}
			} else {
				phone = activity.phoneInput.getText().toString().trim();
				if (phone.equals("")) {
					activity.phoneTip.setVisibility(View.VISIBLE);
					activity.phoneTip.setText("*手机号不能为空");
				} else if (UI_LogonActivity.isValidPhone(phone)) {
					if (activity.phoneAvailable) {
						activity.phoneTip.setVisibility(View.GONE);
					} else {
						activity.phoneTip.setVisibility(View.VISIBLE);
						activity.phoneTip.setText("*该用户未注册");
					}
				} else {
					activity.phoneTip.setVisibility(View.VISIBLE);
					activity.phoneTip.setText("*手机号格式不正确");
				}
			}
		}
	}

}
