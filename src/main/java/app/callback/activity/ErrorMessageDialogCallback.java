/*
 * On success, shows the message text from the response body in a CommentDialog with cancel and
 * confirm labels. Its listener does nothing for either button, so the dialog only informs the
 * user. Errors and failures are left to the base DialogCallback.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Context;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.my.netgroup.activity.WaitAccountActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

public class ErrorMessageDialogCallback extends DialogCallback<QueryMsg<Object>> {

    public final WaitAccountActivity activity;

    public ErrorMessageDialogCallback(WaitAccountActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int mCode, String message) {
        super.onFail(mCode, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        CommentDialog dialog = new CommentDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        // The text comes from the response body, not from the message argument passed to
        // onSuccess, so it is whatever the server put in that body.
        dialog.messageText = response.body().getMessage();
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {

            }
        };
        dialog.show();
    }
}
