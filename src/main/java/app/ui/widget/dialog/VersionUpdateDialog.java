/*
 * Update prompt that shows a version label and a message; tapping its update button starts
 * downloading the app package over OkHttp. It blocks both the back key and outside touches, so the
 * user cannot close it. Download state lives in an UpdateManager reached by casting updateListener
 * to DownloadDialogListener, and its downloading flag keeps repeated taps from starting a second
 * download.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;

import app.update.ApkDownloader;
import app.update.DownloadCallback;
import app.update.DownloadDialogListener;
import app.update.UpdateMessageTarget;
import app.update.UpdateManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {

    public TextView versionCodeView;
    public TextView messageView;
    public ProgressBar progressBar;
    public String message;
    public String versionCode;
    public Button updateButton;

    /**
     * onClick casts this to DownloadDialogListener, so any other UpdateListener throws
     * ClassCastException on tap; while it is null, the update button does nothing.
     */
    public UpdateListener updateListener;

    public VersionUpdateDialog(Context context) {
        super(context, R.style.Dialog);
    }

    /**
     * Declares no methods; it serves only as the type of updateListener.
     */
    public interface UpdateListener {
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.but_shengji_version) {
            if (updateListener != null) {
                // The label changes before the busy check, so it reads as updating even on a
                // repeat tap.
                updateButton.setText("更新中");
                DownloadDialogListener listener = (DownloadDialogListener) updateListener;
                UpdateManager manager = listener.manager;
                // a download already in progress is not started twice
                if (manager.downloading) {
                    ToastUtils.showToast(manager.activity, "更新中");
                } else {
                    // Setting the flag before the request is enqueued keeps a second tap from
                    // starting another download.
                    manager.downloading = true;
                    ApkDownloader downloader = new ApkDownloader();
                    downloader.url = Constant.APP_DOWN_URL;
                    downloader.listener = new UpdateMessageTarget(manager.session);
                    downloader.handler.sendEmptyMessage(0);
                    Request request = new Request.Builder().url(downloader.url).build();
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    // The request is asynchronous. DownloadCallback receives the response
                    // on an OkHttp thread.
                    client.newCall(request).enqueue(new DownloadCallback(downloader));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versions_dialog);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key while the dialog shows, so it cannot be
                // cancelled that way; other keys fall through.
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                    return true;
                }
                return false;
            }
        });

        messageView = findViewById(R.id.tv_version_message);
        progressBar = findViewById(R.id.pgb_progress_versions);
        versionCodeView = findViewById(R.id.tv_version_code);
        updateButton = findViewById(R.id.but_shengji_version);
        updateButton.setOnClickListener(this);

        // Empty strings leave the layout's own text.
        if (!TextUtils.isEmpty(versionCode)) {
            versionCodeView.setText(versionCode);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

}
