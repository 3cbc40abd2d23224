package com.my.netgroup.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A null context (a screen already gone) falls back to the application context.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context(context), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context(context), resId, Toast.LENGTH_SHORT).show();
    }

    private static Context context(Context context) {
        // The application context keeps the toast from holding on to a screen that may already be
        // closed.
        return context != null ? context.getApplicationContext() : Constant.mContext;
    }
}
