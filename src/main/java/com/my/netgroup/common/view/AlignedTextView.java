package com.my.netgroup.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Row title spread evenly over the width of a fixed number of characters, so that titles of
 * different lengths ("姓名", "车牌号码") line up in a column.
 */
public class AlignedTextView extends AppCompatTextView {
    public int alignedLength;

    public AlignedTextView(Context context) {
        super(context);
    }

    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both the width and the drawing depend on the length, hence a new layout and a redraw.
     */
    public void setAlignedlenth(int alignedLength) {
        this.alignedLength = alignedLength;
        requestLayout();
        invalidate();
    }

    /** Width of alignedLength full-width characters. */
    public float alignedWidth() {
        return getPaint().measureText("中") * alignedLength;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact width from the layout is kept. Otherwise the view widens to the aligned width,
        // but never narrows.
        if (alignedLength > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = (int) Math.ceil(alignedWidth()) + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(Math.max(width, getMeasuredWidth()), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        // A single character would divide by zero below, and text already as long as alignedLength
        // has nothing to spread.
        if (alignedLength <= 0 || text.length() < 2 || text.length() >= alignedLength) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // The space left over by the characters is shared out evenly between them.
        float gap = (alignedWidth() - paint.measureText(text)) / (text.length() - 1);
        // With alignedLength 4 and "姓名", the gap is two character widths, so the second character
        // ends at the right edge.
        float x = getPaddingLeft();
        float y = getBaseline();
        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);
            canvas.drawText(ch, x, y, paint);
            x += paint.measureText(ch) + gap;
        }
    }
}
