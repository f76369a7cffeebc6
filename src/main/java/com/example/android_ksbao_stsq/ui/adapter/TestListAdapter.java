/*
 * Binds Test records to list rows showing the title, the question count, and the answered count
 * with its correct rate. It recycles rows the same way the file list does, with a TestViewHolder
 * caching three TextViews in the row tag.
 */
package com.example.android_ksbao_stsq.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.Test;
import com.example.android_ksbao_stsq.bean.User;

import java.util.ArrayList;

public class TestListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Activity activity;
	private ArrayList<Test> tests;
	private TestViewHolder holder;
	private User user;

	public TestListAdapter(Activity activity, ArrayList<Test> tests, User user) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.tests = tests;
		this.user = user;
	}

	@Override
	public int getCount() {
		return this.tests == null ? 0 : this.tests.size();
	}

	@Override
	public Object getItem(int position) {
		return this.tests == null ? Integer.valueOf(0) : this.tests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			this.holder = new TestViewHolder(this);

			view = this.inflater.inflate(R.layout.test_list_item, null);
			this.holder.titleView = ((TextView) view.findViewById(R.id.item_test_title));
			this.holder.testNumView = ((TextView) view.findViewById(R.id.item_tv_TestNum));
			this.holder.rateView = ((TextView) view.findViewById(R.id.item_tv_Rate));
			view.setTag(this.holder);
		} else {
			this.holder = ((TestViewHolder) view.getTag());
		}

		// getView is only reached for positions below getCount, which is zero for a null list, so
		// tests is non-null here.
		Test test = this.tests.get(position);

		this.holder.titleView.setText(test.getPaperTitle());
		// A null or "0" count shows "共0题"; otherwise the count string is inserted unchanged, so
		// "12" gives "共12题".
		if(test.getTestNum() == null || test.getTestNum().equals("0")){
			this.holder.testNumView.setText("共0题");
		} else {
			this.holder.testNumView.setText("共"+test.getTestNum()+"题");
		}
		// The rate line stays empty when nothing has been answered (null or "0"); otherwise
		// getCorrertRate must parse as a fraction, or parseFloat throws.
		if(test.getAnswerCount() == null || test.getAnswerCount().equals("0")){
			this.holder.rateView.setText("");
		} else
		{
			// percentage rounded to two decimal places
			float percent = Float.parseFloat(test.getCorrertRate())*100;
			// E.g. rate "0.3333": percent = 33.33, round(3333.0) = 3333, giving 33.33.
			float roundedPercent = Math.round(percent*100)/100.0F;

			// Float concatenation prints the rounded value as is, so 33.33 shows "33.33%" but a
			// whole 50 shows "50.0%".
			this.holder.rateView.setText("已答"+test.getAnswerCount()+"题，正确率"+roundedPercent+"%");
		}

		return view;
	}
}
