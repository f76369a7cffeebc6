/*
 * Relays the SMS-code reply to SendCallback and then cancels the dialog it was constructed with.
 * Because requestSmsCode passes that dialog directly instead of storing it in
 * ApiClient.progressDialog, other requests that replace the field do not change which dialog this
 * callback closes.
 */
package com.example.android_ksbao_stsq.api;

import android.app.ProgressDialog;
import android.util.Log;

class SmsCodeCallback extends com.b.a.c.a.d<String> {
	final ApiClient apiClient;
	private final ProgressDialog dialog;
	private final SendCallback listener;

	SmsCodeCallback(ApiClient apiClient, final SendCallback listener, ProgressDialog dialog) {
		this.apiClient = apiClient;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void a(com.b.a.b.b error,
			String msg) {
		listener.onFailure(msg);
		dialog.cancel();
	}

	@Override
	public void a(com.b.a.c.h<String> responseInfo) {
		Log.e("aaaaaaaaaaaa", responseInfo.a);
		ParsedResponse response = apiClient.parseResponse(responseInfo.a);
		if(response != null) {
			listener.onSuccess(response.data,response.message, response.code);
		} else {
			listener.onFailure("json解析异常");
		}
		dialog.cancel();
	}
}
