package com.my.netgroup.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Screen measures.
 */
public class ScreenHeightUtil {

    /**
     * The height of the navigation bar when it takes room at the bottom of the screen, else 0.
     */
    public static int getNavigationBarHeightIfRoom(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // A real height no greater than the usable height means no bar takes room at the bottom.
        if (real.heightPixels <= usable.heightPixels) {
            return 0;
        }
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // A missing dimension resource counts as 0.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
