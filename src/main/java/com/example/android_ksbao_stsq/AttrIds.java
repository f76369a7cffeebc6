package com.example.android_ksbao_stsq;

/**
 * 自定义控件的属性数组，TitleView 的第0项是标题
 */
public final class AttrIds {
    public static final int[] TitleView = R.styleable.TitleView;
}
