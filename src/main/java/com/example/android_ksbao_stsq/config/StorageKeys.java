package com.example.android_ksbao_stsq.config;

/**
 * 本地保存用户信息所用的键；USER_KEY 与 USER、TOURIST_KEY 与 TOURIST 指同一份数据
 */
public final class StorageKeys {
    public static final String USER_KEY = "user";
    public static final String USER = USER_KEY;
    public static final String TOURIST_KEY = "tourist";
    public static final String TOURIST = TOURIST_KEY;
}
