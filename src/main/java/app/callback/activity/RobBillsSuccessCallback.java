package app.callback.activity;

import android.app.Dialog;
import android.content.Context;

import com.my.netgroup.activity.RobBillsActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.lzy.okgo.model.Response;

/**
 * 货源抢单回调
 */
public class RobBillsSuccessCallback extends DialogCallback<QueryMsg<Object>> {


    public final RobBillsActivity activity;

    public RobBillsSuccessCallback(RobBillsActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    /**
     * Errors and failures are left to the base class; the screen stays open.
     */
    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
    }

    /**
     * Success opens a dialog with a fixed message. Both buttons finish the activity, because the
     * listener ignores the confirm flag.
     */
    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        CommentDialog dialog = new CommentDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "确定";
        dialog.messageText = "货源抢单成功，请前往我的货源查看";
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                activity.finish();
            }
        };
        dialog.show();
    }


}
