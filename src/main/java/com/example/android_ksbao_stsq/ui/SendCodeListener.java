/*
 * Callback for the SMS-code request. On status "200" it starts a countdown: a new Timer runs
 * CountdownTask after 1 s and then every 1 s, and the send button stops taking clicks. Other
 * statuses and failures only show a toast.
 */
package com.example.android_ksbao_stsq.ui;

import android.widget.Toast;

import com.example.android_ksbao_stsq.api.SendCallback;

import java.util.Timer;

/* class SendCodeListener 发送验证码回调
 * 发送成功后开始倒计时
 * */
class SendCodeListener implements SendCallback {
	final UI_LogonActivity activity;

	SendCodeListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String username, String msg, String status) {
		if ("200".equals(status)) {
			activity.countdownTask = new CountdownTask(this);
			activity.countdownTimer = new Timer();
			activity.countdownTimer.schedule(activity.countdownTask, 1000, 1000);
			activity.sendCodeButton.setClickable(false);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(String result) {
		Toast.makeText(activity, "连接错误！", Toast.LENGTH_SHORT).show();
	}
}
