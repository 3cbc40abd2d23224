/*
 * Completes a pickup submission from PickUpActivity. Errors and failures go through the base
 * DialogCallback and are also shown as a toast. Success shows the returned message as a toast and
 * then finishes the activity.
 */
package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import com.my.netgroup.activity.PickUpActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class PickUpFinishCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {

    public final PickUpActivity activity;

    public PickUpFinishCallback(PickUpActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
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
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String message) {
        // The HashMap data in the response is not read; only the message is used.
        activity.showToast(message);
        activity.finish();
    }
}
