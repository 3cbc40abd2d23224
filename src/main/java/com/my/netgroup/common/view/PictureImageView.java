package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Bill and site picture of the order detail screen.
 */
public class PictureImageView extends AppCompatImageView {

    public PictureImageView(Context context) {
        super(context);
    }

    public PictureImageView(Context context, AttributeSet attrs) {
        // The two-argument form is the one used from layout XML.
        super(context, attrs);
    }
}
