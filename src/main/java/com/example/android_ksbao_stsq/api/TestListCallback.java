/*
 * Turns the test-list reply into an ArrayList of Test for TestListListener, using Gson with a
 * TestListTypeToken. No dialog is involved.
 */
package com.example.android_ksbao_stsq.api;

import android.util.Log;

import com.example.android_ksbao_stsq.bean.Test;

import java.util.ArrayList;

class TestListCallback extends com.b.a.c.a.d<String> {
	final ApiClient apiClient;
	private final TestListListener listener;

	TestListCallback(ApiClient apiClient ,final TestListListener listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}

	@Override
	public void a(com.b.a.b.b error,
			String msg) {
		listener.onFailure(msg);
	}

	@Override
	public void a(final com.b.a.c.h<String> responseInfo) {
		Log.e("arg0",responseInfo.a);
		String content = responseInfo.a;
		ParsedResponse response = apiClient.parseResponse(content);
		try {
			String data = response.data;
			String message = response.message;
			// Only code "200" is deserialized; every other code calls onSuccess with a null list
			// and the server message.
			if(("200").equals(response.code)) {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				ArrayList<Test> testList = gson.fromJson(data,
						new TestListTypeToken(this).getType());
				listener.onSuccess(testList, message);
			} else {
				listener.onSuccess(null, message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFailure(e.getMessage());
		}
	}
}
