package com.my.netgroup.common.util;

import android.content.Context;

import java.io.File;

/**
 * Sending on the crash logs that AndroidCrash keeps.
 */
public class CrashUtils {

    /**
     * The app names no address to send crash logs to, so they stay in the crash folder; each kept
     * log is listed in the device log.
     */
    public static void upload(Context context) {
        // listFiles gives null when the folder does not exist yet or cannot be read. In that case
        // there is nothing to list.
        File[] logs = AndroidCrash.crashDir(context).listFiles();
        if (logs == null) {
            return;
        }
        for (File log : logs) {
            LogUtils.e("kept crash log: " + log.getAbsolutePath());
        }
    }
}
