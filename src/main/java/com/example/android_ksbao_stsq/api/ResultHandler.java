package com.example.android_ksbao_stsq.api;

/**
 * 请求结果的回调接口
 *
 */
public interface ResultHandler{
    public abstract void onSuccess(String result, String message, String code);

    public abstract void onFailure(String message);


}
