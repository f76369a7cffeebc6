/*
 * Checks the phone field on each edit in both modes and, once a full number is typed, asks the
 * server through checkPhoneRegistered whether it is registered.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/*
 * 手机号输入框监听，检测手机号格式是否合法，否则进行提示
 * */

class PhoneTextWatcher implements TextWatcher {
	final UI_LogonActivity activity;

	PhoneTextWatcher(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Past three characters the text must fit a known prefix: "1381" passes and hides the tip,
		// while "1201" shows the format tip. Only a full 11-digit valid number triggers the server
		// check; 1 to 3 characters just hide the tip.
		if (s.toString().length() > 3) {
			if (UI_LogonActivity.isPhonePrefix(s.toString())) {
				activity.phoneTip.setVisibility(View.GONE);
				if (UI_LogonActivity.isValidPhone(s.toString())) {
					// 提交服务器验证
					activity.checkPhoneRegistered(s.toString());
				}
			} else {
				activity.phoneTip.setVisibility(View.VISIBLE);
				activity.phoneTip.setText("*手机号格式不正确");
			}
		} else if (s.toString().equals("")) {
			activity.phoneTip.setVisibility(View.VISIBLE);
			activity.phoneTip.setText("*手机号不能为空");
		} else {
			activity.phoneTip.setVisibility(View.GONE);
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
