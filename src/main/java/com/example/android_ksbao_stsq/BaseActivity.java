package com.example.android_ksbao_stsq;

import android.app.Activity;

/**
 * 所有界面的基类
 */
public class BaseActivity extends Activity {
}
