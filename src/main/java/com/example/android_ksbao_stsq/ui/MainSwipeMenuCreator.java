/*
 * Adds two items, labelled 导出试卷 and 删除, to the swipe menu container for each row. Each item gets a
 * colour drawable, a 90 dp value converted to pixels, the number 15 and white. The order they are
 * added in matches the index comment in MainSwipeMenuItemListener: 0 export, 1 delete.
 */
package com.example.android_ksbao_stsq.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

class MainSwipeMenuCreator implements com.baoyz.swipemenulistview.c {

    final MainActivity activity;

    MainSwipeMenuCreator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.baoyz.swipemenulistview.a container) {
        com.baoyz.swipemenulistview.d item1 = new com.baoyz.swipemenulistview.d(activity.getApplicationContext());
        item1.a(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
        item1.c(activity.dpToPx(90));
        item1.a("导出试卷");
        item1.a(15);
        item1.b(Color.WHITE);
        container.a(item1);

        // The second item differs from the first only in its yellow background and label.
        com.baoyz.swipemenulistview.d item2 = new com.baoyz.swipemenulistview.d(activity.getApplicationContext());
        item2.a(new ColorDrawable(Color.rgb(0xF3, 0xCF, 0x3F)));
        item2.c(activity.dpToPx(90));
        item2.a("删除");
        item2.a(15);
        item2.b(Color.WHITE);
        container.a(item2);
    }
}
