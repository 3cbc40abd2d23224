/*
 * Handles the response of the driving-licence verification request from JiaShiAttestationFragment.
 * On failure or error it runs DialogCallback's handling and then toasts the message. On success it
 * records the verified state in Constant.mPreManager and posts events with codes 202 and 2008 on
 * the default EventBus for subscribers elsewhere. It then shows the fragment's confirmDialog.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.JiaShiAttestationFragment;

import java.util.HashMap;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class JiaShiAttestationCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final JiaShiAttestationFragment fragment;

    public JiaShiAttestationCallback(JiaShiAttestationFragment fragment, Context context, boolean showDialog) {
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
        // The flag is saved before the events go out, so subscribers that read it see the new
        // value.
        Constant.mPreManager.setIsVerifyDriving(true);
        EventBus.getDefault().post(new EventMsg(202));
        EventBus.getDefault().post(new EventMsg(2008));

        fragment.confirmDialog.show();
    }
}
