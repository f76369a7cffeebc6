/*
 * Attached to login's progress dialog; the empty onCancel means cancelling the dialog takes no
 * further action here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class LoginCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	LoginCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
