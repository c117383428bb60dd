/*
 * Clips the image to a rounded rectangle the size of the view before the normal image drawing
 * runs. The corner radius is in pixels.
 */
package com.garriro.wxl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (6dp unless setCornerRadius says otherwise).
 */
public class RoundImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int cornerRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 6dp in pixels, for example 18 at density 3; setCornerRadius, by contrast, takes
        // pixels directly.
        cornerRadius = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is reset and rebuilt on each draw, so a size change since the last draw gets a
        // new outline.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Clipping before super.onDraw makes the image draw only inside the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
