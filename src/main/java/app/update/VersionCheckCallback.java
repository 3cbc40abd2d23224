/*
 * Handles the version-check response. It copies the version number, download URL and description
 * from the returned map into the UpdateManager and Constant. It then compares the local version
 * string with the server's segment by segment and opens a VersionUpdateDialog only when the server
 * is newer. The dialog is stored on the manager so ApkDownloader can later drive its progress.
 * listenerRef must be an UpdateListenerImpl, because onSuccess casts it.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import c.r.u;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import com.lzy.okgo.model.Response;
import app.http.callback.DialogCallback;
import app.ui.widget.dialog.VersionUpdateDialog;

public class VersionCheckCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {
    public final UpdateListener  listenerRef;

    public VersionCheckCallback(ActivityHolder activityHolder, Context context,boolean isShowLoading,UpdateListener listenerRef) {
        super(context, isShowLoading);
        this.listenerRef = listenerRef;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        super.onSuccess(response, msg);
        SelfHashMap<String, Object> data = response.body().getData();
        // A null listenerRef throws NullPointerException here, before any data is read.
        UpdateListenerImpl listener = (UpdateListenerImpl) listenerRef;
        if (listener == null) {
            throw null;
        }
        // A missing data map, or failure to read this app's PackageInfo, skips every update below.
        if (data != null) {
            PackageManager packageManager = listener.manager.activity.getPackageManager();
            int compare = 0;
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(listener.manager.activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            if (packageInfo != null) {
                listener.manager.versionCode = data.getAllString("versionCode");
                String versionUrl = data.getAllString("versionUrl");
                listener.manager.downloadDesc = data.getAllString("versionDesc");
                // Constant.APP_SERVER_VSESION also names the file that ApkDownloader.createApkFile
                // writes.
                Constant.APP_DOWN_URL = versionUrl;
                UpdateManager manager = listener.manager;
                Constant.APP_SERVER_VSESION = manager.versionCode;
                String localVersion = u.versionName(manager.activity);
                String serverVersion = listener.manager.versionCode;
                // 比较本地版本与服务器版本：1 本地较新，-1 服务器较新，0 相同
                if (!localVersion.equals(serverVersion) && serverVersion.contains(".")) {
                    String[] localParts = localVersion.split("\\.");
                    String[] serverParts = serverVersion.split("\\.");
                    int min = Math.min(localParts.length, serverParts.length);
                    int index = 0;
                    int diff = 0;
                    // The loop stops at the first differing segment, so index then points at it;
                    // if all shared segments match, index equals min. Example: local 1.2.3 and
                    // server 1.3 differ at index 1, and 2 - 3 = -1, so compare is -1.
                    for (; index < min; index++) {
                        diff = Integer.parseInt(localParts[index]) - Integer.parseInt(serverParts[index]);
                        if (diff != 0) {
                            break;
                        }
                    }
                    if (diff > 0) {
                        compare = 1;
                    } else if (diff < 0) {
                        compare = -1;
                    } else {
                        // 前面各段相同时，多出的段中有大于 0 的一方较新
                        for (int i = index; i < localParts.length; i++) {
                            if (Integer.parseInt(localParts[i]) > 0) {
                                compare = 1;
                                break;
                            }
                        }
                        if (compare == 0) {
                            for (int i = index; i < serverParts.length; i++) {
                                if (Integer.parseInt(serverParts[i]) > 0) {
                                    compare = -1;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only -1 opens the dialog; an equal or newer local version leaves the screen
                // unchanged.
                if (compare == -1) {
                    UpdateManager updateManager = listener.manager;
                    if (updateManager == null) {
                        throw null;
                    }
                    VersionUpdateDialog dialog = new VersionUpdateDialog(updateManager.activity);
                    dialog.versionCode = "当前版本" + u.versionName(updateManager.activity) + "  更新版本" + updateManager.versionCode;
                    dialog.message = updateManager.downloadDesc;
                    dialog.updateListener = new DownloadDialogListener(updateManager);
                    updateManager.updateDialog = dialog;
                    // The dialog is stored on the manager even when the Activity is finishing, but
                    // shown only while it is not.
                    if (!updateManager.activity.isFinishing()) {
                        updateManager.updateDialog.show();
                    }
                }
            }
        }
    }
}
