/*
 * Image view that clips its drawing to a circle centred in the view, with a radius of half the
 * shorter side; a 100×80 view shows a circle of radius 40.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round head picture: the image is drawn clipped to the largest circle that fits the view.
 */
public class CircleImage extends AppCompatImageView {
    public final Path circle = new Path();

    public CircleImage(Context context) {
        super(context);
    }

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows size changes. Save and restore keep the
        // clip from lasting past this view's own drawing.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
