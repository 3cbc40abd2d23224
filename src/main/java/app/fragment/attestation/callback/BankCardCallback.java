/*
 * Handles the response of a bank-card request made from BankCardFragment. Failures and errors are
 * left entirely to DialogCallback's handling. On success the server message is toasted and the
 * fragment's refresh layout is told to refresh, so the list reloads.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.BankCardFragment;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class BankCardCallback extends DialogCallback<QueryMsg<Object>> {

    public final BankCardFragment fragment;

    /**
     * The showDialog flag is passed straight to DialogCallback.
     */
    public BankCardCallback(BankCardFragment fragment, Context context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> data, String msg) {
        // Shows the server's message to the user, then refreshes the list.
        ToastUtils.showToast(fragment.getActivity(), msg);
        fragment.mRefreshLayout.autoRefresh();
    }
}
