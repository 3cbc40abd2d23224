package com.my.netgroup.common.util;

import android.content.Context;
import android.os.Environment;

/**
 * Values the whole app shares: the application context and preferences (set by BdtApplication),
 * the version sent with every request, the latest version the server offers and the folders the
 * app writes to.
 */
public class Constant {

    /**
     * Static and unset until BdtApplication assigns it, so any earlier read sees null.
     */
    public static Context mContext;

    /**
     * Like mContext, it is null until assigned at startup.
     */
    public static PreManager mPreManager;

    /**
     * Sent as "appVersion" with every request.
     */
    public static String appVersion = "1.2.4";

    /**
     * Download address and version of the latest app, filled by the version check.
     */
    public static String APP_DOWN_URL = "";
    public static String APP_SERVER_VSESION = "";

    /**
     * The app's folder on external storage, which the file provider shares; downloads go here.
     */
    public static final String PRO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/NetGroup/";

    /**
     * Where camera pictures are saved, ending with "/".
     */
    public static final String PICTURE_DIR = PRO_PATH + "picture/";
}
