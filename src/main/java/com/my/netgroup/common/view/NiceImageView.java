package com.my.netgroup.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Picture of a PhotoGroupView: shows the taken or chosen image.
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        // Layout inflation calls this two-argument form.
        super(context, attrs);
    }
}
