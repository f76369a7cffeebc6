/*
 * Supplies file path strings to a list widget and shows only each row's file name. getView
 * inflates a row layout only when the list offers no recycled view. It keeps the row's TextView in
 * a FileViewHolder set as the view tag and reads it back on reuse. The holder field is overwritten
 * on every call, so it only refers to the row being bound.
 */
package com.example.android_ksbao_stsq.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

	private Activity activity;
	private FileViewHolder holder;
	private List<String> items = new ArrayList<String>();
	private LayoutInflater inflater;

	public FileListAdapter(Activity activity, List<String> items) {
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list is reported as zero rows instead of throwing.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items == null ? Integer.valueOf(0) : this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Recycled rows carry their holder as the tag, so findViewById runs only for newly
		// inflated rows.
		if (view == null) {
			this.holder = new FileViewHolder(this);

			view = this.inflater.inflate(R.layout.file_list_item, null);
			this.holder.nameView = ((TextView) view.findViewById(R.id.tv_file_item));
			view.setTag(this.holder);
		} else {
			this.holder = ((FileViewHolder) view.getTag());
		}

		String item = items.get(position);
		// For "/sdcard/docs/a.txt" the name shown is "a.txt"; a path with no "/" gives lastIndexOf
		// -1, so substring starts at 0 and the whole string is shown.
		if( item.equals(""))
			this.holder.nameView.setText("123");
		else
			// show only the file name after the last path separator
			this.holder.nameView.setText(item.substring(item.lastIndexOf("/")+1, item.length()));

		return view;
	}
}
