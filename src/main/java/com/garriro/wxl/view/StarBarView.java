/*
 * Draws five stars in grey, covers them in gold up to the mark, and turns touches into a new mark.
 * setStarMark clamps the mark to between 0 and 5 and redraws. onTouchEvent maps the touch's x
 * position to a mark, rounded up to whole or half stars depending on markType. The listener is
 * told only when the mark actually changes.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5. When enabled, a touch sets the mark: whole stars,
 * or half stars with mark type 1.
 */
public class StarBarView extends View {

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean enable = true;
    private int markType;
    private OnStarChangeListener onStarChangeListener;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // The mark is clamped: -1 becomes 0 and 7 becomes 5.
        starMark = Math.max(0, Math.min(STARS, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /** false makes the bar read-only. */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants a 16dp square, so the requested size is 80dp by 16dp, which resolveSize
        // then bounds by the parent's limits.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would make the division below invalid, and returning false lets a disabled
        // bar leave the touch unconsumed.
        if (!enable || getWidth() == 0) {
            return false;
        }
        // x runs from 0 to 5: on a 500px-wide bar, a touch at 230px gives 2.3 stars.
        float x = STARS * Math.max(0, Math.min(event.getX(), getWidth())) / getWidth();
        // The value is rounded up: 2.3 gives 3 whole stars, or ceil(4.6)/2 = 2.5 with half stars.
        // A touch at the far left edge gives 0.
        float mark = markType == 1 ? (float) Math.ceil(x * 2) / 2 : (float) Math.ceil(x);
        // Moves that stay within one star keep the same mark, so they do not call the listener
        // again.
        if (mark != starMark) {
            setStarMark(mark);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are squares whose side is the smaller of the height and a fifth of the width, so
        // all five fit.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points, 36 degrees apart and starting straight up, alternate between an
                // outer radius (95% of half the size) and an inner radius (40%).
                double a = Math.PI * p / 5 - Math.PI / 2;
                float r = size / 2 * (p % 2 == 0 ? 0.95f : 0.4f);
                float px = size * i + size / 2 + (float) (r * Math.cos(a));
                float py = size / 2 + (float) (r * Math.sin(a));
                if (p == 0) {
                    star.moveTo(px, py);
                } else {
                    star.lineTo(px, py);
                }
            }
            star.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // This is the share of star i to fill: with a mark of 2.5, stars 0 and 1 get 1, star 2
            // gets 0.5, and the rest get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's cell draws a partial gold star over the
                // grey one.
                canvas.clipRect(size * i, 0, size * i + size * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
