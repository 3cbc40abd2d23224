/*
 * Serves WaitAccountActivity. Errors and failures fall through to the base DialogCallback only.
 * Success triggers an automatic refresh of the activity's refresh layout so the list reloads.
 */
package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import com.my.netgroup.activity.WaitAccountActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

public class WaitAccountListRefreshCallback extends DialogCallback<QueryMsg<Object>> {

    public final WaitAccountActivity activity;

    public WaitAccountListRefreshCallback(WaitAccountActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int mCode, String message) {
        super.onFail(mCode, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String message) {
        // The response body is not read; success only starts the refresh.
        activity.mRefreshLayout.autoRefresh();
    }
}
