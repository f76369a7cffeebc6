/*
 * Object exposed to page JavaScript; calling WebBackOnAndroid from the page closes the exam
 * activity.
 */
package com.example.android_ksbao_stsq.ui;

import android.webkit.JavascriptInterface;

public class WebBackInterface {

    final TextActivity activity;

    public WebBackInterface(TextActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void WebBackOnAndroid() {
        activity.finish();
    }
}
