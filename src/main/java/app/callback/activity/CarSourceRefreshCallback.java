package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.MyCarSourceActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

/**
 * 车源回调
 */

public class CarSourceRefreshCallback extends DialogCallback<QueryMsg<Object>> {
    public final MyCarSourceActivity activity;

    public CarSourceRefreshCallback(MyCarSourceActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    /**
     * On error or failure, only the message is shown and no reload happens, so the list keeps what
     * it showed before.
     */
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

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        // The screen's pull-to-refresh is off and does nothing, so the tab's list is asked for again
        // from its first page, as on a tab switch.
        activity.mRefreshLayout.setIsRefresh(true);
        // The refresh flag is set just before this load, so the flag is already on while the load
        // runs.
        MyCarSourceActivity.loadPage(activity, activity.mRefreshLayout.getStart());
    }
}
