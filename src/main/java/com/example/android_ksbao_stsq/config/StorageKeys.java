/*
 * Constant key names for locally stored user and tourist records.
 */
package com.example.android_ksbao_stsq.config;

/**
 * 本地保存用户信息所用的键
 */
public final class StorageKeys {
    public static final String USER_KEY = "user";
    public static final String TOURIST_KEY = "tourist";
}
