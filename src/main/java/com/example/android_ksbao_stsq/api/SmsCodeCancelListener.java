/*
 * Attached to requestSmsCode's dialog; the empty onCancel means cancelling takes no further action
 * here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class SmsCodeCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	SmsCodeCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
