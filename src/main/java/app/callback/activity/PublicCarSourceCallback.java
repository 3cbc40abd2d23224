/*
 * Handles the result of publishing a car source from PuclicCarSourceActivity. On success, the
 * server message is shown in a CommentDialog labelled 我知道了, and the activity finishes once the
 * dialog reports any result. Errors and failures run DialogCallback's handling and then toast the
 * message, leaving the screen open.
 */
package app.callback.activity;

import android.app.Dialog;
import android.content.Context;

import com.my.netgroup.activity.PuclicCarSourceActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 发布车源回调
 */
public class PublicCarSourceCallback extends DialogCallback<QueryMsg<HashMap<String,Object>>> {


    public final PuclicCarSourceActivity activity;

    public PublicCarSourceCallback(PuclicCarSourceActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // The toast comes after the base handling.
        super.onError(msg);
        activity.showToast(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
        activity.showToast(msg);
    }



    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        CommentDialog dialog = new CommentDialog(activity);
        dialog.cancelText = "取消";
        dialog.confirmText = "我知道了";
        dialog.messageText = msg;
        // confirm is not checked, so either choice the dialog reports closes the screen.
        dialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                activity.finish();
            }
        };
        dialog.show();
    }
}
