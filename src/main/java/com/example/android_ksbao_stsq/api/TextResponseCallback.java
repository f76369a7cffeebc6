/*
 * Turns response text into calls on a RegisterCallback. The text goes through owner.parseResponse.
 * A non-null result is forwarded to onSuccess whatever its code, so the receiver must check the
 * code itself, while a null result or the error override sends onFailure.
 */
package com.example.android_ksbao_stsq.api;

import android.util.Log;

/**
 * Http 响应回调类
 *
 */
class TextResponseCallback extends com.b.a.c.a.d<String> {

    private final RegisterCallback listener;

    final ApiClient owner;

    TextResponseCallback(ApiClient owner, RegisterCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(final com.b.a.c.h<String> t) {
        Log.e("aaaaaaaaaaaa",t.a);
        final ParsedResponse parsedResponse = owner.parseResponse(t.a);

        if(parsedResponse != null){
            listener.onSuccess(parsedResponse.data,parsedResponse.message, parsedResponse.code);
        }else {
            listener.onFailure("json解析异常");
        }
        // The listener runs before the owner's progress dialog is cancelled, on success and
        // failure alike.
        owner.progressDialog.cancel();
    }

    @Override
    public void a(final com.b.a.b.b error, final String strMsg) {
        listener.onFailure(strMsg);
        owner.progressDialog.cancel();
    }
}
