package app.fragment.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.fragment.FaceHomeFragment;

import app.http.callback.DialogCallback;
import g.i.a.j.e_2;

/**
 * Ends the home page refresh for every outcome of the query.
 */
public class FaceHomeCallback extends DialogCallback<QueryMsg<Object>> {

    public final FaceHomeFragment fragment;

    public FaceHomeCallback(FaceHomeFragment fragment, Context context, boolean dialog) {
        super(context, dialog);
        this.fragment = fragment;
    }

    @Override
    public void onFail(int code, String msg) {
        // Failure and error both end the refresh the same way, distinct from the success call.
        fragment.mRefreshLayout.j();
    }

    @Override
    public void onSuccess(e_2<QueryMsg<Object>> data, String strJson) {
        fragment.mRefreshLayout.b();
    }

    @Override
    public void onError(String exception) {
        fragment.mRefreshLayout.j();
    }
}
