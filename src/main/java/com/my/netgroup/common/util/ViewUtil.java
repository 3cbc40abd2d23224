package com.my.netgroup.common.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Reads the text of input and text views.
 */
public class ViewUtil {

    /**
     * The view's text without leading and trailing blanks.
     */
    public static String getViewString(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * True when the view holds no text besides blanks.
     */
    public static boolean isNull(TextView view) {
        return TextUtils.isEmpty(getViewString(view));
    }
}
