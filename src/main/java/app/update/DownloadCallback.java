/*
 * OkHttp callback that streams the APK body into the file from ApkDownloader.createApkFile. It
 * reports failure, whole-percent progress and completion to the downloader's Handler as messages
 * 1, 2 and 3.
 */
package app.update;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadCallback implements Callback {
    public final ApkDownloader downloader;

    public DownloadCallback(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only the exception text travels to the Handler, which shows it as a toast.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = e.getMessage();
        downloader.handler.sendMessage(message);
    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // an error status carries no apk: it is reported as a failed download
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();
            long total = response.body().contentLength();
            long current = 0;
            File apkFile = ApkDownloader.createApkFile(downloader);
            // If createApkFile returned null, this throws and the catch reports a failed download.
            fos = new FileOutputStream(apkFile);
            while ((len = is.read(buf)) != -1) {
                current += len;
                fos.write(buf, 0, len);
                //下载进度
                float p = (current * 1.0f / total) * 100;
                int thisProgress = (int) p;
                if (total > 0 && downloader.progress != thisProgress) {
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = thisProgress;
                    downloader.handler.sendMessage(message);
                    downloader.progress = thisProgress;
                }
            }
            fos.flush();
            Message message = Message.obtain();
            message.what = 3;
            message.obj = apkFile.getAbsoluteFile();
            downloader.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a non-2xx status, reaches the Handler with the wrapper text
            // rather than the original cause.
            onFailure(call, new IOException("下载失败", e));
        } finally {
            // Both streams are closed here on success and failure alike.
            try {
                if (is != null)
                is.close();
                if (fos != null)
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
