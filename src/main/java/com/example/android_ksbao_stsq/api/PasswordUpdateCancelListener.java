/*
 * Attached to updatePassword's progress dialog; the empty onCancel means cancelling the dialog
 * does nothing more here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class PasswordUpdateCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	PasswordUpdateCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
