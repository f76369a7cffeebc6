/*
 * Two position callbacks of the swipe list, a and b, both left empty; the held activity is unused.
 */
package com.example.android_ksbao_stsq.ui;

class MainSwipeListener implements com.baoyz.swipemenulistview.i {

    final MainActivity activity;

    MainSwipeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {}

    @Override
    public void b(int position) {}
}
