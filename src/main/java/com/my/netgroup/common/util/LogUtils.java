package com.my.netgroup.common.util;

import android.util.Log;

/**
 * Writes to the device log under one tag.
 */
public class LogUtils {

    public static final String TAG = "NetGroup";

    /**
     * Every message goes to the error level under the one tag.
     */
    public static void e(String message) {
        Log.e(TAG, message);
    }
}
