/*
 * Handles a request made from MyGoodsSourceActivity. On error or failure it closes the refresh
 * header or footer and switches the status layout to its error view. On success it triggers an
 * automatic refresh so the list reloads.
 */
package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import com.my.netgroup.activity.MyGoodsSourceActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

public class GoodsSourceRefreshCallback extends DialogCallback<QueryMsg<Object>> {

    public final MyGoodsSourceActivity activity;

    public GoodsSourceRefreshCallback(MyGoodsSourceActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    /**
     * The base onError is not called, so the error layout replaces whatever the base handling
     * would show.
     */
    @Override
    public void onError(String message) {
        activity.mRefreshLayout.closeHeaderOrFooter();
        activity.statusLayoutManager.showErrorLayout();
    }

    @Override
    public void onFail(int mCode, String message) {
        activity.mRefreshLayout.closeHeaderOrFooter();
        activity.statusLayoutManager.showErrorLayout();
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        activity.mRefreshLayout.autoRefresh();
    }
}
