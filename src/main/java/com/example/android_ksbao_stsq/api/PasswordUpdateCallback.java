/*
 * Relays the password-update reply to PasswordUpdateListener. A null from parseResponse becomes
 * onFailure("json解析异常"), and any other result passes code, data and message through unchanged.
 * Both overrides end by cancelling the shared ApiClient.progressDialog.
 */
package com.example.android_ksbao_stsq.api;

import android.util.Log;

class PasswordUpdateCallback extends com.b.a.c.a.d<String> {
	final ApiClient apiClient;
	private final PasswordUpdateListener listener;

	PasswordUpdateCallback(ApiClient apiClient, final PasswordUpdateListener listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}

	@Override
	public void a(com.b.a.b.b error,
			String msg) {
		listener.onFailure(msg);
		apiClient.progressDialog.cancel();
	}

	@Override
	public void a(com.b.a.c.h<String> responseInfo) {
		Log.e("aaaaaaaaaaaa", responseInfo.a);
		ParsedResponse response = apiClient.parseResponse(responseInfo.a);
		if (response != null) {
			listener.onSuccess(response.data, response.message, response.code);
		} else {
			listener.onFailure("json解析异常");
		}
		apiClient.progressDialog.cancel();
	}
}
