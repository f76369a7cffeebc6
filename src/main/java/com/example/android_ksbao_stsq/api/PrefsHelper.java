/*
 * Reads and writes ints in the private "settings" SharedPreferences file. getInstance builds a new
 * wrapper on every call, and all of them read the same file. putInt commits synchronously, so the
 * value is stored when it returns.
 */
package com.example.android_ksbao_stsq.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存悬浮按钮位置等简单设置
 */
public class PrefsHelper {
    private final SharedPreferences prefs;

    private PrefsHelper(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }
}
