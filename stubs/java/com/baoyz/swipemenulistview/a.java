/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The menu of one row: its items in order. */
public class a {
    final List<d> items = new ArrayList<>();

    /** Adds an item. */
    public void a(d item) {
        items.add(item);
    }
}
