package com.example.android_ksbao_stsq.api;

/**
 * 请求结果的回调接口
 *
 */
public abstract interface ResultListener {
    public abstract void onSuccess(String data, String message, String code);

    public abstract void onFailure(String message);
}
