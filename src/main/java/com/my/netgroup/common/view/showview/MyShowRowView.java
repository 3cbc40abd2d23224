/*
 * Read-only row that inflates a title and a value text into itself; the title comes from the
 * row_title attribute at construction and the value only through setValue.
 */
package com.my.netgroup.common.view.showview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

/**
 * Read-only row: title (attribute row_title) and the value the screen sets.
 */
public class MyShowRowView extends LinearLayout {
    public TextView titleView;
    public TextView valueView;

    public MyShowRowView(Context context) {
        this(context, null);
    }

    public MyShowRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_my_show_row, this);
        titleView = (TextView) findViewById(R.id.tv_show_row_title);
        valueView = (TextView) findViewById(R.id.tv_show_row_value);
        // Only row_title is read here; other attributes in attrs are left to LinearLayout.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyShowRowView);
        titleView.setText(a.getString(R.styleable.MyShowRowView_row_title));
        a.recycle();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
