package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import com.my.netgroup.activity.PlanManagerActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

/**
 * Stops the refresh on every outcome; on success it also starts a new refresh.
 */
public class PlanManagerRefreshCallback extends DialogCallback<QueryMsg<Object>> {

    public final PlanManagerActivity activity;

    public PlanManagerRefreshCallback(PlanManagerActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        // The base error handling is not called; closing the header or footer is the only response.
        activity.mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onFail(int mCode, String message) {
        activity.mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        // The refresh is closed first, as in the other outcomes, and then started again.
        activity.mRefreshLayout.closeHeaderOrFooter();
        activity.mRefreshLayout.autoRefresh();
    }
}
