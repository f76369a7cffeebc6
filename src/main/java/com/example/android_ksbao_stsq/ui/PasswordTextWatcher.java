/*
 * Watches the password field and updates its tip on every edit. The tip is hidden when any text is
 * present and shown with the empty-password message when the field is cleared. It holds no state
 * of its own and acts the same in both modes.
 */
package com.example.android_ksbao_stsq.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/*
 * PasswordTextWatcher implements TextWatcher
 * 密码输入框监听，判断是否为空.
 * */
class PasswordTextWatcher implements TextWatcher {
	final UI_LogonActivity activity;

	PasswordTextWatcher(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!s.toString().equals("")) {
			activity.passwordTip.setVisibility(View.GONE);
		} else {
			activity.passwordTip.setVisibility(View.VISIBLE);
			activity.passwordTip.setText("*密码不能为空");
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
