/*
 * Login result callback: a status of "200" counts as success, anything else as a wrong password,
 * and a connection failure shows only a generic toast.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;
import android.widget.Toast;

import com.example.android_ksbao_stsq.api.ResultHandler;
import com.example.android_ksbao_stsq.api.UserStorage;
import com.example.android_ksbao_stsq.config.StorageKeys;

/**
 * class LoginListener 登录回调
 * 登陆成功 保存用户并关闭页面
 * 否则 提示密码错误
 * */
class LoginListener implements ResultHandler {
	final UI_LogonActivity activity;

	LoginListener(UI_LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String ResultObject, String msg, String status) {
		if ("200".equals(status)) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			// The returned object string becomes the user id before the user is saved under
			// USER_KEY, the key the personal and change-password pages load from.
			activity.user.setId(ResultObject);
			activity.userStorage = new UserStorage(activity, StorageKeys.USER_KEY);
			activity.userStorage.save(StorageKeys.USER_KEY, activity.user);
			// If ImportActivity holds a live instance reference, that page is finished too, so
			// both close together.
			if (ImportActivity.instance != null)
				ImportActivity.instance.finish();

			activity.finish();
		} else {
			activity.passwordTip.setVisibility(View.VISIBLE);
			activity.passwordTip.setText("*密码错误");
		}
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(activity, "登录失败！", Toast.LENGTH_SHORT).show();
	}
}
