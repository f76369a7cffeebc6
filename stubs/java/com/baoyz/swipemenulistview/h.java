/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

/** Hears a tap on item index of the menu of the row at position. */
public interface h {
    void a(int position, a menu, int index);
}
