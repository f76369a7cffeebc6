/*
 * Click handler that closes the logon page by finishing the activity it was built with.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

/**
 * class CloseLogonListener 关闭登陆监听器
 * */
class CloseLogonListener implements View.OnClickListener {
	final UI_LogonActivity activity;

	CloseLogonListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
