/*
 * Per-Activity update state: version data, download progress and the update dialog, shared with
 * ApkDownloader and VersionCheckCallback through its session.
 */
package app.update;

import android.app.Activity;

import app.ui.widget.dialog.VersionUpdateDialog;

public class UpdateManager implements UpdateHost{

    /** 下载进度 **/
    public int progress = 0;
    /** 下载中（从点击更新到下载失败） **/
    public boolean downloading = false;

    public static UpdateManager instance;
    /** 版本号 **/
    public  String versionCode;
    /** 版本描述**/
    public  String downloadDesc;
    /** 更新对话框**/
    public  VersionUpdateDialog updateDialog;

    public Activity activity;

    public UpdateSession session;

    public UpdateManager(Activity activity) {
        this.activity = activity;
        session = new UpdateSession(this);
    }

    /**
     * Returns the cached manager only for the same Activity instance. A different Activity gets a
     * fresh manager, which drops earlier progress and dialog.
     */
    public static synchronized UpdateManager getInstance(Activity activity) {
        if (instance != null) {
            if (instance.activity != activity) {
                instance = new UpdateManager(activity);
            }
        } else {
            instance = new UpdateManager(activity);
        }
        return instance;
    }
}
