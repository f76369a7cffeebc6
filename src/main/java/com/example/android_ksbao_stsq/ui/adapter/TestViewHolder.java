/*
 * Caches the title, count and rate TextViews of one test row, stored as its tag by
 * TestListAdapter.
 */
package com.example.android_ksbao_stsq.ui.adapter;

import android.widget.TextView;

class TestViewHolder {

	TextView titleView;
	TextView testNumView;
	TextView rateView;
	final TestListAdapter adapter;

	TestViewHolder(TestListAdapter adapter) {
		this.adapter = adapter;
	}
}
