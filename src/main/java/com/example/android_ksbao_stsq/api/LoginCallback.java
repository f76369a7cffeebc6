/*
 * Handles the login reply for ApiClient.login and reduces a successful reply to the user id before
 * calling ResultHandler.
 */
package com.example.android_ksbao_stsq.api;

import org.json.JSONArray;
import org.json.JSONException;

class LoginCallback extends com.b.a.c.a.d<String> {
	final ApiClient apiClient;
	private final ResultHandler listener;

	LoginCallback(ApiClient apiClient, final ResultHandler listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}

	@Override
	public void a(com.b.a.b.b error, String msg) {
		listener.onFailure(msg);
		apiClient.progressDialog.cancel();
	}

	@Override
	public void a(com.b.a.c.h<String> responseInfo) {
		String content = responseInfo.a;
		ParsedResponse response = apiClient.parseResponse(content);
		if (response != null) {
			try {
				// On code "200", data must be a JSON array whose first object has UserID, e.g.
				// [{"UserID":"7"}] passes "7" as the first argument. An empty array or a missing
				// key throws, and that is reported as Json解析错误.
				if (("200").equals(response.code)) {
					JSONArray object = new JSONArray(response.data);
					String userId = object.getJSONObject(0).getString("UserID");
					listener.onSuccess(userId, response.message, response.code);
				} else {
					// For any other code, the raw data string is passed on, so the listener has to
					// check the code.
					listener.onSuccess(response.data, response.message,
							response.code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				listener.onFailure("Json解析错误");
			}
		} else {
			listener.onFailure("Json解析错误");
		}
		// Runs on every path of this override, which also fires LoginCancelListener's onCancel,
		// because Dialog.cancel invokes the cancel listener.
		apiClient.progressDialog.cancel();
	}
}
