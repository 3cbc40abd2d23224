/*
 * Handles the reply to an action on the unusual order screen by showing the returned text. On
 * success it also triggers autoRefresh on the screen's refresh layout, so the list loads again.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.UnusualOrderActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class UnusualOrderRefreshCallback extends DialogCallback<QueryMsg<Object>> {
    public final UnusualOrderActivity activity;

    public UnusualOrderRefreshCallback(UnusualOrderActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    /**
     * The parent's onError and onFail are not called, so only showMessage runs here.
     */
    @Override
    public void onError(String e) {
        activity.showMessage(e);
    }

    @Override
    public void onFail(int code, String msg) {
        activity.showMessage(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        activity.showMessage(msg);
        activity.mRefreshLayout.autoRefresh();
    }
}
