/*
 * Caches the name TextView of one file row, stored as its tag by FileListAdapter.
 */
package com.example.android_ksbao_stsq.ui.adapter;

import android.widget.TextView;

class FileViewHolder {

	TextView nameView;
	final FileListAdapter adapter;

	FileViewHolder(FileListAdapter adapter) {
		this.adapter = adapter;
	}
}
