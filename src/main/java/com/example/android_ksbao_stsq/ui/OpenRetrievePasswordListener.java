/*
 * Click handler that opens the password-retrieval page; the logon activity is not finished, so it
 * stays on the back stack underneath.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.view.View;

/**
 * class OpenRetrievePasswordListener 弹出找回密码界面
 * 页面跳转
 * */
class OpenRetrievePasswordListener implements View.OnClickListener {
	final UI_LogonActivity activity;

	OpenRetrievePasswordListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UI_RetrievePassword.class);
		activity.startActivity(intent);
	}
}
