/*
 * Keeps link navigation inside the exam WebView: every requested URL is loaded in the same view
 * and reported as handled.
 */
package com.example.android_ksbao_stsq.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExamWebViewClient extends WebViewClient {

    final TextActivity activity;

    ExamWebViewClient(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
