/*
 * Hosts the exam page in a WebView. init reads the PaperID, UserID, title and Url extras,
 * configWebView sets up the view, and loadUrl fills the Url template and loads it only for http or
 * https. Back presses go through exitBy2Click: the first shows a toast and schedules a
 * ResetClickFlagTask after 2000 ms, a second while the flag is set finishes the screen.
 */
package com.example.android_ksbao_stsq.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.android_ksbao_stsq.BaseActivity;
import com.example.android_ksbao_stsq.R;

import java.util.Timer;

/**
 * 做题界面
 */
public class TextActivity extends BaseActivity {

    private WebView webView;

    /**
     * Static, so the pressed-once state is shared by every instance of this activity.
     */
    static Boolean mCurrentStatus = false;

    private String paperId;

    private String userId;

    private String title;

    private String url;


    /**
     * 获得传入的数据，包括 试卷ID，userID，title
     * 作为与h5做交互的3个参数
     */
    private void init(){
        Intent intent = getIntent();
        paperId = intent.getStringExtra("PaperID");
        userId = intent.getStringExtra("UserID");
        title = intent.getStringExtra("title");
        // Url is a template holding {paperID}, {userID} and {title} tokens.
        url = intent.getStringExtra("Url");
    }

   /*初始化界面，调用webView 显示答题界面*/
    private void initWebView(){

        webView = (WebView)findViewById(R.id.mWebview);
        configWebView();

    }

    private void configWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许javascript

        webView.getSettings().setDomStorageEnabled(true);

        //开启 Application Caches 功能
        webView.getSettings().setAppCacheEnabled(true);
        // 设置 Application Caches 缓存大小
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);

        //缓存
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        // Database files go under the app's own data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        webView.getSettings().setAllowFileAccess(true); //开启文件访问
        loadUrl();
        webView.requestFocus();

        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        webView.getSettings().setBuiltInZoomControls(false); // 不显示内置缩放控件
        webView.getSettings().setSupportZoom(true);

        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new ExamWebViewClient(this));

        // Page scripts can reach this WebBackInterface as the global object WebBack.
        webView.addJavascriptInterface(new WebBackInterface(this), "WebBack");
        //设置自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    private void loadUrl(){
        String urlStr = "";
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // A template part "pid={paperID}&t={title}" with paperId 12 and title Math becomes
        // "pid=12&t=Math"; String.replace throws NullPointerException for a null replacement, so
        // all four extras must be present.
        urlStr = url.replace("{paperID}",paperId).replace("{userID}",userId).replace("{title}",title);
        // Other schemes, such as file or javascript, or a string with no scheme, leave the WebView
        // blank.
        if (!isWebUrl(urlStr)) {
            return;
        }
        webView.loadUrl(urlStr);
    }

    private static boolean isWebUrl(String urlStr) {
        // A string without a scheme yields null here, and equalsIgnoreCase(null) is false, so no
        // exception occurs.
        String scheme = Uri.parse(urlStr).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** 双击返回 */
    private void exitBy2Click() {

        if (mCurrentStatus == false) {
            mCurrentStatus = true;
            Toast.makeText(this, "再按一次退出做题！", Toast.LENGTH_SHORT).show();
            // Each first press creates its own Timer.
            Timer tExit = new Timer();
            tExit.schedule(new ResetClickFlagTask(this), 2000);
        } else {
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_text);
        init();

        initWebView();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // Returning false without calling super means back never closes the screen directly, and
        // other keys skip the default handling.
        return false;
    }

}
