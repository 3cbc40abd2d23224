/*
 * Serves WaitAccountActivity. Errors and failures use only the base DialogCallback handling.
 * Success triggers an automatic refresh of the activity's refresh layout.
 */
package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import com.my.netgroup.activity.WaitAccountActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

public class WaitAccountRefreshCallback extends DialogCallback<QueryMsg<Object>> {

    public final WaitAccountActivity activity;

    /**
     * isProgress is passed straight to the base constructor, in the same position as the dialog
     * flag in the other callbacks.
     */
    public WaitAccountRefreshCallback(WaitAccountActivity activity, Context context, boolean isProgress) {
        super(context, isProgress);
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
        activity.mRefreshLayout.autoRefresh();
    }
}
