/*
 * Reports the display size in pixels from the resources' DisplayMetrics, and the status bar height
 * from the platform dimen status_bar_height. getIdentifier returns 0 when that resource is
 * missing, and the height then falls back to 0.
 */
package com.example.android_ksbao_stsq.api;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与状态栏高度
 */
public final class ScreenUtils {
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
