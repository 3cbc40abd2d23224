/*
 * Handles the response of the identity verification request from ShenFenAttestationFragment. On
 * failure or error it runs DialogCallback's handling and then toasts the message. On success it
 * stores the verified-identity flag in Constant.mPreManager and posts events with codes 202 and
 * 2008 on the default EventBus. It then shows the fragment's confirmDialog.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.ShenFenAttestationFragment;

import java.util.HashMap;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class ShenFenAttestationCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final ShenFenAttestationFragment fragment;

    public ShenFenAttestationCallback(ShenFenAttestationFragment fragment, Context context, boolean showDialog) {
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
        // Setting the flag first means that subscribers reacting to the two events read the
        // updated state.
        Constant.mPreManager.setIsVerifyIdentity(true);
        EventBus.getDefault().post(new EventMsg(202));
        EventBus.getDefault().post(new EventMsg(2008));

        fragment.confirmDialog.show();
    }
}
