package com.my.netgroup;

import com.my.netgroup.common.util.ActivitySet;

/**
 * Leaves the app: closes every open screen and ends the process.
 */
public class AppExit {

    public static void exit() {
        // Screens are closed first, because killProcess ends this process at once.
        ActivitySet.removeAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
