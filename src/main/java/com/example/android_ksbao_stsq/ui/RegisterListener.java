/*
 * Register result callback: status "200" goes straight on to login(), which sends the activity's
 * user through LoginListener; other statuses and connection failures only show a toast.
 */
package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.RegisterCallback;

/**
 * class RegisterListener 注册回调
 * 注册完毕后自动登录
 * 否则 提示检查手机号与验证码
 * */
class RegisterListener implements RegisterCallback {
	final UI_LogonActivity activity;

	RegisterListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String obj, String msg, String status) {
		if ("200".equals(status)) {
			activity.login();
		} else {
			Toast.makeText(activity, msg + "，请检查手机号与验证码是否正确！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(String result) {
		Toast.makeText(activity, "连接错误！", Toast.LENGTH_SHORT).show();
	}

}
