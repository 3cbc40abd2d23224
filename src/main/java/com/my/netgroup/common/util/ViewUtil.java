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
     * True when the view holds no text besides blanks; the callers stop there, so an empty view
     * is reported to the user with its hint (such as "请输入数量").
     */
    public static boolean isNull(TextView view) {
        boolean empty = TextUtils.isEmpty(getViewString(view));
        if (empty && !TextUtils.isEmpty(view.getHint())) {
            ToastUtils.showToast(view.getContext(), view.getHint().toString());
        }
        return empty;
    }
}
