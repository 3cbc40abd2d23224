/*
 * Creates the target APK file and uses a Handler to apply download events to the UpdateManager on
 * the Handler's thread. DownloadCallback posts what=1 with failure text, what=2 with an integer
 * percent and what=3 with the finished File. The Handler updates the manager's dialog or starts
 * installation. listener must be an UpdateMessageTarget whose session host is an UpdateManager,
 * since cases 1 to 3 all cast through that chain.
 */
package app.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;

import app.ui.widget.dialog.VersionUpdateDialog;

import java.io.File;
import java.io.IOException;

public class ApkDownloader {

    public interface DownloadListener {

    }

    public DownloadListener listener;
    /**
     * Last percent posted; DownloadCallback compares against it, so each whole percent is sent
     * once.
     */
    public   float progress = 0;//记录下载的进度
    public String fileName;
    public String url;

    /**
     * Any existing file of the same name is deleted and recreated empty. The name comes from
     * Constant.APP_SERVER_VSESION, which VersionCheckCallback sets, and the method returns null
     * when creation throws IOException.
     */
    public static File createApkFile(ApkDownloader downloader) {
        if (downloader == null) {
            throw null;
        }
        File appFile = new File(Constant.PRO_PATH, "N_Transport_" + Constant.APP_SERVER_VSESION + ".apk");
        //如果文件存在
        if (appFile.exists()) {
            //删除文件
            appFile.delete();
        } else {
            //如果父目录不存在
            if (!appFile.getParentFile().exists()) {
                //创建父目录
                appFile.getParentFile().mkdirs();
            }
        }
        //创建新文件
        try {
            appFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return  appFile;
    }

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this object, so an
     * ApkDownloader must be created on a Looper thread; messages from OkHttp worker threads then
     * run there.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (listener == null) {
                        throw null;
                    }
                    break;
                case 1: {
                    // A failure clears downloading and shows the text as a toast.
                    String text = (String) msg.obj;
                    ((UpdateManager) ((UpdateMessageTarget) listener).session.host).downloading = false;
                    ToastUtils.showToast(((UpdateManager) ((UpdateMessageTarget) listener).session.host).activity, text);
                    break;
                }
                case 2: {
                    int value = (Integer) msg.obj;
                    UpdateManager manager = (UpdateManager) ((UpdateMessageTarget) listener).session.host;
                    manager.progress = value;
                    VersionUpdateDialog dialog = manager.updateDialog;
                    if (dialog != null) {
                        // At 100 percent the dialog closes. A lower value moves the bar, shows the
                        // percent on the button and reopens the dialog if hidden. With no dialog,
                        // only the stored value changes.
                        if (value == 100) {
                            dialog.dismiss();
                        } else {
                            dialog.progressBar.setProgress(value);
                            manager.updateDialog.updateButton.setText("下载进度" + value + "%");
                            if (!manager.updateDialog.isShowing()) {
                                manager.updateDialog.show();
                            }
                        }
                    }
                    break;
                }
                case 3: {
                    File apkFile = (File) msg.obj;
                    UpdateManager manager = (UpdateManager) ((UpdateMessageTarget) listener).session.host;
                    if (manager == null) {
                        throw null;
                    }
                    // 安装下载好的 apk 后结束当前进程
                    try {
                        // The FileProvider authority is the package name plus ".fileProvider";
                        // from Android N on the intent carries a content URI, and earlier versions
                        // get a file URI.
                        String authority = manager.activity.getPackageName() + ".fileProvider";
                        Uri uri = FileProvider.getUriForFile(manager.activity, authority, apkFile);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                        }
                        manager.activity.startActivity(intent);
                        // The process is killed right after the installer is launched.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            return false;
        }
    });
}
