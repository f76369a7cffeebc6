/*
 * Stand-in for part of the swipe-menu list library that the app was built with, which no package
 * registry serves. Written from the app's calls only.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose row, swiped to the left, shows over its right end the menu that the creator
 * made; a tap on an item closes the menu and calls the item-click listener.
 */
public class SwipeMenuListView extends ListView {
    private c menuCreator;
    private h menuItemListener;
    private i swipeListener;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private boolean swiping;
    private View openMenu;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(c menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(h menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void setOnSwipeListener(i swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            touchPosition = pointToPosition((int) downX, (int) downY);
            swiping = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float dx = ev.getX() - downX;
            if (!swiping && touchPosition != INVALID_POSITION
                    && -dx > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                // Here the menu shows whole as soon as a leftward drag passes the touch slop. In
                // the swipe-menu list library the row follows the finger, and on release it opens
                // or closes by how far it was dragged.
                swiping = true;
                if (swipeListener != null) {
                    swipeListener.a(touchPosition);
                }
                showMenu((ViewGroup) getChildAt(touchPosition - getFirstVisiblePosition()));
            }
            if (swiping) {
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (swiping) {
                swiping = false;
                if (swipeListener != null) {
                    swipeListener.b(touchPosition);
                }
                // the list drops the press it saw, so the swipe is no click on the row
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    private void showMenu(ViewGroup row) {
        if (openMenu != null) {
            openMenu.setVisibility(GONE);
        }
        openMenu = row.getChildAt(1);
        openMenu.setVisibility(VISIBLE);
    }

    /** Puts each row of the app's adapter in a frame with the row's menu, hidden. */
    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter rows;

        MenuAdapter(ListAdapter rows) {
            this.rows = rows;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            rows.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            rows.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return rows.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rows.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout row = new FrameLayout(getContext());
            // convertView is ignored and every row is built anew, with null passed to the app's
            // adapter. The library's adapter reuses a recycled row and hands its content view back
            // to the app's adapter.
            row.addView(rows.getView(position, null, parent));
            LinearLayout menuView = new LinearLayout(getContext());
            menuView.setVisibility(GONE);
            row.addView(menuView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END));
            a menu = new a();
            if (menuCreator != null) {
                menuCreator.a(menu);
            }
            for (int index = 0; index < menu.items.size(); index++) {
                d item = menu.items.get(index);
                TextView itemView = new TextView(getContext());
                itemView.setBackground(item.background);
                itemView.setText(item.title);
                itemView.setTextSize(item.titleSize);
                itemView.setTextColor(item.titleColor);
                itemView.setGravity(Gravity.CENTER);
                int itemIndex = index;
                itemView.setOnClickListener(v -> {
                    menuView.setVisibility(GONE);
                    if (menuItemListener != null) {
                        menuItemListener.a(position, menu, itemIndex);
                    }
                });
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
            return row;
        }
    }
}
