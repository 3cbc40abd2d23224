package c.r;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's short-named helper: the installed version name and the response key.
 */
public class u {

    /**
     * The versionName of the installed app, "" when it cannot be read.
     */
    public static String versionName(Context context) {
        try {
            // The checked NameNotFoundException is turned into "". The versionName itself can
            // still be null when the manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The key of encrypted response bodies. The app hides it and there is none here, so
     * AesDecryptor then uses its own fallback key.
     */
    public static String d() {
        return null;
    }
}
