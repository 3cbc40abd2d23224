/*
 * Handles the response of a YunShuAttestationFragment submission whose success only shows the
 * fragment's dialog. On failure or error it runs DialogCallback's handling and then toasts the
 * message.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;

import java.util.HashMap;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class YunShuDialogCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final YunShuAttestationFragment fragment;

    public YunShuDialogCallback(YunShuAttestationFragment fragment, Context context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }


    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        ToastUtils.showToast(fragment.getActivity(), msg);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtils.showToast(fragment.getActivity(), msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> data, String msg) {
        // The response body is not read; any successful reply opens the dialog.
        fragment.dialog.show();
    }
}
