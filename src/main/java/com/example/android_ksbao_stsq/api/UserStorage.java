/*
 * Stores objects as Gson JSON strings in a private SharedPreferences file named by the
 * constructor's key, with each object under its own entry key. load turns a missing entry into
 * null. save overwrites and commits synchronously. clear empties the whole file, not just one
 * entry.
 */
package com.example.android_ksbao_stsq.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 把用户对象以 JSON 形式保存在以 key 命名的 SharedPreferences 中
 */
public class UserStorage {
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public UserStorage(Context context, String key) {
        prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /** 读取保存的对象，没有时返回 null */
    public <T> T load(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void save(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
