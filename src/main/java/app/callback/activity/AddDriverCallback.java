/*
 * Reports the result of an add-driver request on AddDriverActivity. Messages are shown as toasts,
 * except failure code 2, which opens the activity's confirmDialog instead.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.AddDriverActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

/**
 * 添加司机回调
 */

public class AddDriverCallback extends DialogCallback<QueryMsg<Object>> {

    /**
     * Target of the toasts, and owner of the confirmDialog that the failure branch shows.
     */
    public final AddDriverActivity activity;

    public AddDriverCallback(AddDriverActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        activity.showToast(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
        // Only errcode 2 gets the dialog; every other failure code shows the server message as a
        // toast.
        if(errcode==2){
            activity.confirmDialog.show();
        }else{
            activity.showToast(msg);
        }
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        activity.showToast(msg);
    }
}
