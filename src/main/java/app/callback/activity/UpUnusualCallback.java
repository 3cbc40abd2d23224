/*
 * Handles the reply to marking a waybill as exceptional. A success opens a confirm dialog with a
 * fixed message: confirming closes the screen, and cancelling leaves it open. Errors and failures
 * run the parent handling and then show the text.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Context;

import com.my.netgroup.activity.UpUnusualActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.lzy.okgo.model.Response;

public class UpUnusualCallback extends DialogCallback<QueryMsg<Object>> {
    public final UpUnusualActivity activity;

    public UpUnusualCallback(UpUnusualActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        CommentDialog exceptionDialg = new CommentDialog(activity);//提示框
        exceptionDialg.cancelText = "取消";
        exceptionDialg.confirmText = "确定";
        exceptionDialg.messageText = "运单已经置为异常";
        // The texts and listener are fields set before show; only a positive answer reaches
        // finish.
        exceptionDialg.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dlg, boolean confirm) {
                //取消或确定
                if (confirm) {
                    //退出界面
                    activity.finish();
                }
            }
        };
        exceptionDialg.show();
    }

    @Override
    public void onError(String e) {
        super.onError(e);
        activity.showMessage(e);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
    }

}
