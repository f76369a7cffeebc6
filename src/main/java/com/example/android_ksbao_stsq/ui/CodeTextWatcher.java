/*
 * Watches the verification-code field on each edit, but only in register mode. It hides or shows
 * the empty-code tip and sends the code for checking once it is exactly six characters.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * CodeTextWatcher implements TextWatcher
 * 验证码输入框输入6位后提交校验，为空时显示警告信息
 * */
class CodeTextWatcher implements TextWatcher {
	final UI_LogonActivity activity;

	CodeTextWatcher(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String phone = activity.phoneInput.getText().toString().trim();
		if (activity.mode == 1) {
			// Verification is requested only when the phone is a full valid number, the code has 6
			// characters and the last registration check said the number is free;
			// VerifyCodeListener then sets codeVerified.
			if (UI_LogonActivity.isValidPhone(phone) && s.toString().length() == 6
					&& activity.phoneUnregistered) {
				activity.verifyCode(phone, s.toString());
			}
			if (!s.toString().equals("")) {
				activity.codeTip.setVisibility(View.GONE);
			} else {
				activity.codeTip.setVisibility(View.VISIBLE);
				activity.codeTip.setText("*验证码不能为空");
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
