/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

/** Hears a row's swipe start (a) and end (b). */
public interface i {
    void a(int position);

    void b(int position);
}
