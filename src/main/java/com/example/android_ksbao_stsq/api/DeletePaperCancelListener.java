/*
 * Attached to deletePaper's progress dialog; its empty onCancel means cancelling the dialog takes
 * no further action here.
 */
package com.example.android_ksbao_stsq.api;

import android.content.DialogInterface;

class DeletePaperCancelListener implements DialogInterface.OnCancelListener {
	final ApiClient apiClient;

	DeletePaperCancelListener(ApiClient apiClient) {
		this.apiClient = apiClient;
	}

	@Override
	public void onCancel(DialogInterface dialog) {

	}

}
