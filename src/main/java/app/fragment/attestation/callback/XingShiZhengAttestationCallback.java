/*
 * Handles the response of the vehicle-licence submission from XingShiZhengAttestationFragment. On
 * failure or error it runs DialogCallback's handling and then toasts the message. On success it
 * marks in Constant.mPreManager that a car exists and keeps the returned data on the fragment. It
 * then shows the fragment's addCarDialog.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.XingShiZhengAttestationFragment;

import java.util.HashMap;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class XingShiZhengAttestationCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final XingShiZhengAttestationFragment fragment;

    public XingShiZhengAttestationCallback(XingShiZhengAttestationFragment fragment, Context context, boolean showDialog) {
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
        Constant.mPreManager.setIsHaveCar(true);
        // Stored as returned, so savedCar is null when the response carries no data.
        fragment.savedCar = data.body().getData();
        // A fixed string is put in the dialog's tag before show().
        fragment.addCarDialog.tag = "不重复请求，无用字符串";
        fragment.addCarDialog.show();
    }
}
