/*
 * Tracks the batch-import upload for ApiClient.batchImportPapers, driving ApiClient.uploadDialog's
 * progress bar and passing the parsed result or a failure message on to BatchImportListener.
 */
package com.example.android_ksbao_stsq.api;

import android.util.Log;

class BatchImportCallback extends com.b.a.c.a.d<String> {
	final ApiClient apiClient;
	private final BatchImportListener listener;

	BatchImportCallback(ApiClient apiClient, final BatchImportListener listener) {
		this.apiClient = apiClient;
		this.listener = listener;
	}

	@Override
	public void a() {
		super.a();
	}

	@Override
	public void a(long total, long current, boolean isUploading) {
		super.a(total, current, isUploading);
		System.out.println(current + "/" + total);
		if (isUploading) {
			// Percent of bytes sent, truncated by the int cast and held at 99 until success:
			// 512/1024 gives 50, 1023/1024 gives 99.9 and shows 99, and 1024/1024 gives exactly
			// 100 and also shows 99.
			float result = (float) current / total * 100.0F;
			// 上传未完成前进度最多显示99
            apiClient.uploadDialog.setProgress(result == 100?99:(int) result);
		}
	}

	@Override
	public void a(com.b.a.b.b error,
			String msg) {
		listener.onFailure(msg);
		apiClient.uploadDialog.dismiss();
	}

	@Override
	public void a(com.b.a.c.h<String> responseInfo) {
		// Only this override lifts the bar to 100, and the dialog is dismissed after the listener
		// has been called.
		apiClient.uploadDialog.setProgress(100);
		Log.e("aaaaaaaaaaaa", responseInfo.a);
		ParsedResponse response = apiClient.parseResponse(responseInfo.a);
		if (response != null) {
			listener.onSuccess(response.data, response.message, response.code);

		} else {
			listener.onFailure("json解析异常");
		}
		apiClient.uploadDialog.dismiss();
	}

}
