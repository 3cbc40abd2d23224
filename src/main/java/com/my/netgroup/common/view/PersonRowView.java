/*
 * Row view that inflates its layout into itself, finds its title and value text views, and sets
 * the title from the row_title attribute; setValue later fills in the value text.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

/**
 * Tappable settings row: title (attribute row_title), a value on the right and an arrow.
 */
public class PersonRowView extends LinearLayout {
    public TextView titleView;
    public TextView valueView;

    public PersonRowView(Context context) {
        this(context, null);
    }

    public PersonRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_person_row, this);
        titleView = (TextView) findViewById(R.id.tv_person_row_title);
        valueView = (TextView) findViewById(R.id.tv_person_row_value);
        // This runs after the title view is looked up. A missing row_title gives null and leaves
        // the title empty, and the array is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonRowView);
        titleView.setText(a.getString(R.styleable.PersonRowView_row_title));
        a.recycle();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
