/*
 * Reports a re-upload result on ReuploadAcvitity. It extends BaseCallback rather than
 * DialogCallback and takes a plain Activity for the base class, separate from the activity it
 * reports to. Both success paths toast and finish. Errors and failures show the message twice:
 * first through ToastUtils on the inherited activity, with any exception swallowed, then through
 * reuploadActivity.
 */
package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.ReuploadAcvitity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * 重新上传回调
 */
public class ReuploadCallback extends BaseCallback<QueryMsg<HashMap<String, Object>>> {



    public final ReuploadAcvitity reuploadActivity;

    public ReuploadCallback(ReuploadAcvitity reuploadActivity, Activity activity, boolean showDialog) {
        super(activity, showDialog);
        this.reuploadActivity=reuploadActivity;
    }

    /**
     * Same toast and finish as onSuccess.
     */
    @Override
    public void onSuccessNoData(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        reuploadActivity.showToast(msg);
        reuploadActivity.finish();
    }
    @Override
    public void onError(String msg) {
        try{
            // activity is the field inherited from BaseCallback; an exception here is caught so
            // that the second toast still runs.
            ToastUtils.showToast(activity, msg);

        }catch (Exception e){
        }
        reuploadActivity.showToast(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        try{
            // Same guarded toast as in onError, followed by the activity's own toast.
            ToastUtils.showToast(activity, msg);

        }catch (Exception e){
        }
        reuploadActivity.showToast(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        reuploadActivity.showToast(msg);
        reuploadActivity.finish();
    }
}
