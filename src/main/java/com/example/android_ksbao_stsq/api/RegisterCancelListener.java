/*
 * Attached to registerUser's progress dialog; the empty onCancel means cancelling takes no further
 * action here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	RegisterCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
