package com.my.netgroup.common.util;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DpUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. 3 dp at density 2.75 is 8.25, which gives 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
