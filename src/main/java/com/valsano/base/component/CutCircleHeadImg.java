/*
 * Clips an image view to a circle: each draw rebuilds one reused path from the view's current
 * size, clips the canvas to it, and lets the image view draw inside.
 */
package com.valsano.base.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A head picture cut to a circle: the image is drawn inside the largest circle that fits the view.
 */
public class CutCircleHeadImg extends AppCompatImageView {

    private final Path circle = new Path();

    public CutCircleHeadImg(Context context) {
        super(context);
    }

    public CutCircleHeadImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CutCircleHeadImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, so a 200 by 120 view gets a circle of radius 60
        // centred at (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving first lets restore lift the clip after the image is drawn.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
