/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

/** Fills each row's menu. */
public interface c {
    void a(a menu);
}
