/*
 * Two-method callback for a request: success gets result, message and code, failure gets a
 * message.
 */
package com.example.android_ksbao_stsq.api;

/**
 * 请求结果的回调接口
 *
 */
public interface ResultHandler{
    void onSuccess(String result, String message, String code);

    void onFailure(String message);


}
