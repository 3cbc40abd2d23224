/*
 * Compound view that inflates its picture-and-title layout into itself, finds the two child views,
 * and then sets the title from the row_title attribute given in XML.
 */
package com.my.netgroup.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.netgroup.common.R;

/**
 * Photo slot of the upload screens: the picture over its title (attribute row_title).
 */
public class InfoView extends LinearLayout {
    public ImageView ivImg;
    public TextView titleView;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_info, this);
        ivImg = (ImageView) findViewById(R.id.iv_info_img);
        titleView = (TextView) findViewById(R.id.tv_info_title);
        // Attributes are read after inflation because the title view must be found first. With no
        // row_title set, getString gives null and the title shows empty. The typed array is
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
        titleView.setText(a.getString(R.styleable.InfoView_row_title));
        a.recycle();
    }

    public ImageView getIvImg() {
        return ivImg;
    }
}
