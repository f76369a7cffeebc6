/*
 * Subclasses Gson's TypeToken so getType() returns the full List<Test> type that TestListCallback
 * passes to fromJson.
 */
package com.example.android_ksbao_stsq.api;

import com.example.android_ksbao_stsq.bean.Test;

import java.util.List;

class TestListTypeToken extends com.google.gson.reflect.TypeToken<List<Test>> {
	final TestListCallback callback;

	TestListTypeToken(TestListCallback callback) {
		this.callback = callback;
	}
}
