/*
 * Click handler that finishes the CopyActivity it was constructed with, closing that page.
 */
package com.example.android_ksbao_stsq.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final CopyActivity activity;

	FinishClickListener(CopyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
