/*
 * Dialog asking for a phone number through an EditTextPhone, with an optional message and button
 * texts that callers set on the public fields before the first show. onCreate applies only the
 * non-empty texts and otherwise keeps the layout's defaults. Both buttons pass the current number
 * to the optional listener, and every click then dismisses the dialog.
 */
package app.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.my.netgroup.common.R;
import com.my.netgroup.common.view.EditTextPhone;

public class PhoneInputDialog extends Dialog implements View.OnClickListener {

    public TextView messageView;
    public EditTextPhone phoneEdit;
    public TextView confirmButton;
    public TextView cancelButton;

    public String messageText;
    public String cancelText;
    public String confirmText;

    public OnPhoneInputListener listener;

    public PhoneInputDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * onResult receives the dialog, the entered number and true for confirm or false for cancel.
     */
    public interface OnPhoneInputListener {
        void onResult(Dialog dialog, String phone, boolean confirm);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.but_quxiao_dialog_comment) {
            if (listener != null) {
                // Cancel still passes the typed number, so the listener gets what was entered even
                // when the user backs out.
                listener.onResult(this, phoneEdit.getPhoneText(), false);
            }
        } else if (viewId == R.id.but_sure_dialog_comment) {
            if (listener != null) {
                listener.onResult(this, phoneEdit.getPhoneText(), true);
            }
        }
        // Dismissal runs after the listener returns, and it happens even when no listener is set.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_phone);
        // The back key is still allowed and closes the dialog without any listener call.
        setCanceledOnTouchOutside(false);

        messageView = findViewById(R.id.tv_message_dialog_comment);
        phoneEdit = findViewById(R.id.et_limit);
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
