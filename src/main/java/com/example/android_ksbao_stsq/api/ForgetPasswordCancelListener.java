/*
 * Attached to forgetPassword's progress dialog; the empty onCancel means cancelling the dialog
 * does nothing more here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class ForgetPasswordCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	ForgetPasswordCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
