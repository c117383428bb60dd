package com.garriro.wxl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to reveal a button. Each row is a horizontal layout whose last child (the
 * button) sits past the right edge: a sideways drag scrolls the row by at most the button's width, and on
 * release the row stays open past half of it. Touching another row, or a new layout, closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private ViewGroup row, openRow;
    private float downX, downY;
    private boolean sliding;

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                sliding = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                row = child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1 ? (ViewGroup) child : null;
                if (openRow != null && openRow != row) {
                    slide(openRow, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                if (row != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || row == null) {
            return super.onTouchEvent(e);
        }
        int menu = row.getChildAt(row.getChildCount() - 1).getWidth();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = (openRow == row ? menu : 0) + downX - e.getX();
                row.scrollTo((int) Math.max(0, Math.min(menu, x)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = row.getScrollX() > menu / 2f;
                slide(row, open ? menu : 0);
                openRow = open ? row : null;
                sliding = false;
                break;
        }
        return true;
    }

    private void slide(ViewGroup item, int to) {
        item.scrollTo(to, 0);
    }

    /** A new layout (the list changed) shows every row closed. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (openRow != null) {
            slide(openRow, 0);
            openRow = null;
        }
    }
}
