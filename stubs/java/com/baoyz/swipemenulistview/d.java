/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One menu item: background, width, title, title size (sp) and title colour. */
public class d {
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public d(Context context) {
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void c(int width) {
        this.width = width;
    }

    public void a(String title) {
        this.title = title;
    }

    public void a(int titleSize) {
        this.titleSize = titleSize;
    }

    public void b(int titleColor) {
        this.titleColor = titleColor;
    }
}
