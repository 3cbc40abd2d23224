package com.my.netgroup.common.util;

import android.os.SystemClock;

/**
 * Lets one tap through per second, so a double tap opens one dialog or screen.
 */
public class NoDoubleClickUtils {

    public static final long MIN_CLICK_DELAY = 1000;
    /**
     * Starting one delay in the past lets the very first tap through, since elapsedRealtime is
     * never negative.
     */
    public static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * True when this tap counts, false for a repeat within a second of the last one.
     */
    public static boolean isClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
