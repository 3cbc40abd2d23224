/*
 * Draws a row of five stars for a mark clamped to 0–5 and sizes itself to fit them. setStarMark
 * clamps the mark, rounds it when integer marks are on, stores it and invalidates. onDraw then
 * builds one star path per slot, paints it grey and paints a second copy clipped to the marked
 * fraction on top. Sizes scale with screen density, and the one paint and path are shared by all
 * stars and reset for each.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5: the marked part of each star is yellow, the rest grey.
 * With integer marks a part star is rounded up to a whole one.
 */
public class StarBar extends View {
    public static final int STAR_COUNT = 5;
    public float starMark;
    public boolean integerMark;
    public final float starSize;
    public final float starPadding;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path star = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Fixed at construction from the density: with density 2 a star box is 40 px wide and the
        // gap is 12 px.
        starSize = 20 * density;
        starPadding = 6 * density;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Rounding happens when the mark is stored, so with integer marks 3.2 becomes 4, and a
        // mark of 7 first clamps to 5.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Reapplies the current mark so the new rounding rule takes effect; turning it off later
        // keeps the value that was already rounded.
        setStarMark(starMark);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five boxes and four gaps: with density 2 this is 5*40 + 4*12 = 248 px, and resolveSize
        // lets the parent's spec override it.
        int width = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = starSize / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (starSize + starPadding);
            star.reset();
            // Ten points 36 degrees apart; even ones lie on the full radius and odd ones at 0.4 of
            // it, giving the five tips.
            for (int p = 0; p < 10; p++) {
                // Points alternate between the outer and the inner radius, starting at the top.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = left + radius + (float) (r * Math.cos(angle));
                float y = radius + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Share of this star to colour: a mark of 2.5 gives 1 for stars 0 and 1, 0.5 for star
            // 2 and 0 for the rest.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // The clip is saved and restored so it does not cut the stars drawn after this
                // one.
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * fill, starSize);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
