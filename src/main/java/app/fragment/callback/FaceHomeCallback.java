/*
 * Handles the response of a FaceHomeFragment request by driving the fragment's refresh layout.
 * Success starts an automatic refresh. Failure and error only close the header or footer, so the
 * loading indicator stops. None of the three methods calls DialogCallback's handlers.
 */
package app.fragment.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.fragment.FaceHomeFragment;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class FaceHomeCallback extends DialogCallback<QueryMsg<Object>> {

    public final FaceHomeFragment fragment;

    public FaceHomeCallback(FaceHomeFragment fragment, Context context, boolean dialog) {
        super(context, dialog);
        this.fragment = fragment;
    }

    @Override
    public void onFail(int code, String msg) {
        // Without this the refresh header or footer would stay open after a failed request.
        fragment.mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> data, String msg) {
        fragment.mRefreshLayout.autoRefresh();
    }

    @Override
    public void onError(String msg) {
        fragment.mRefreshLayout.closeHeaderOrFooter();
    }
}
