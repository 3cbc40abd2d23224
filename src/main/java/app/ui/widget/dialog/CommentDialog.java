/*
 * Confirm-or-cancel dialog with a message and two buttons whose texts a caller sets through the
 * public fields before the dialog is first shown. onCreate reads those fields once and copies each
 * non-empty text onto its view, keeping the layout's own text otherwise. A tap on either button
 * reports the choice to the optional listener and then dismisses the dialog.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.my.netgroup.common.R;

public class CommentDialog extends Dialog implements View.OnClickListener {

    public TextView messageView;

    public TextView confirmButton;
    public TextView cancelButton;

    public String messageText;
    public String cancelText;
    public String confirmText;
    public Object tag;

    public OnConfirmListener listener;

    public CommentDialog(Context context) {
        super(context, R.style.dialog);
    }

    public interface OnConfirmListener {
        /**
         * 1.被点击的对话框
         * 2.取消：false；确定：true
         */
        public void onResult(Dialog dialog, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.but_quxiao_dialog_comment) {
            if (listener != null) {
                listener.onResult(this, false);
            }
        } else if (viewId == R.id.but_sure_dialog_comment) {
            if (listener != null) {
                listener.onResult(this, true);
            }
        }
        // Dismissal follows every click and runs after the listener returns, so the listener sees
        // the dialog still showing, and the buttons close it even with no listener set.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comments);
        // Only outside touches are blocked; the back key can still cancel the dialog, and that
        // path makes no listener call.
        setCanceledOnTouchOutside(false);

        messageView = findViewById(R.id.tv_message_dialog_comment);
        confirmButton = findViewById(R.id.but_sure_dialog_comment);
        confirmButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.but_quxiao_dialog_comment);
        cancelButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
    }

}
