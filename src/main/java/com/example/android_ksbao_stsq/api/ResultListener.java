/*
 * Two-method callback for a request: success gets data, message and code, failure gets a message.
 */
package com.example.android_ksbao_stsq.api;

/**
 * 请求结果的回调接口
 *
 */
public interface ResultListener {
    void onSuccess(String data, String message, String code);

    void onFailure(String message);
}
