package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List placed inside a scroll view: it measures to the full height of its items and leaves the
 * scrolling to the scroll view.
 */
public class ScrollRecycleView extends RecyclerView {

    public ScrollRecycleView(Context context) {
        this(context, null);
    }

    public ScrollRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Flings go to the surrounding scroll view.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in its top two bits, so the size must fit in the remaining
        // 30. An AT_MOST this large measures every row.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
