/*
 * Handles the reply to an audit request made from WaitOrderActivity. Errors and failures go
 * through the base DialogCallback handling and are then shown as a toast. Success opens a
 * CommentDialog with cancel and confirm labels, and cancelAudit picks its message. Confirming that
 * dialog finishes the activity.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Context;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.my.netgroup.activity.WaitOrderActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

public class AuditResultCallback extends DialogCallback<QueryMsg<Object>> {

    public final WaitOrderActivity activity;
    /**
     * Only affects the success message; failure handling and the request itself do not depend on
     * it.
     */
    public final boolean cancelAudit;

    public AuditResultCallback(WaitOrderActivity activity, Context context, boolean dialog, boolean cancel) {
        super(context, dialog);
        this.activity = activity;
        this.cancelAudit = cancel;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        activity.showToast(message);
    }

    @Override
    public void onFail(int mCode, String message) {
        super.onFail(mCode, message);
        activity.showToast(message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        CommentDialog dialog = new CommentDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        // true shows the cancel-audit success text and false shows the plain audit success text.
        dialog.messageText = cancelAudit ? "取消审核成功？" : "审核成功";
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // The cancel choice leaves the activity open; only confirm closes it.
                if (confirm) {
                    activity.finish();
                }
            }
        };
        dialog.show();
    }
}
