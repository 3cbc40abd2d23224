package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;

import app.http.callback.DialogCallback;
import g.i.a.j.e_2;

/**
 * Callback for uploading one licence image; index names which image slot the result belongs to.
 */
public class YunShuRetryCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final YunShuAttestationFragment fragment;
    public final int index;

    public YunShuRetryCallback(YunShuAttestationFragment fragment, Context context, boolean showDialog, int i) {
        super(context, showDialog);
        this.fragment = fragment;
        this.index = i;
    }


    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        ToastUtils.showToast(fragment.getActivity(), msg);
        // A failed upload clears the stored path for this slot, so the image must be picked again.
        YunShuAttestationFragment.clearImagePath(fragment, index);
    }

    @Override
    public void onError(String exception) {
        super.onError(exception);
        ToastUtils.showToast(fragment.getActivity(), exception);
        // An error resets the slot the same way as a failure.
        YunShuAttestationFragment.clearImagePath(fragment, index);
    }

    @Override
    public void onSuccess(e_2<QueryMsg<SelfHashMap<String, Object>>> data, String strJson) {
        ToastUtils.showToast(fragment.getActivity(), strJson);
        SelfHashMap<String, Object> map = data.a.getData();
        // The map may be null; onLicenseUploaded receives it as is along with the slot index.
        YunShuAttestationFragment.onLicenseUploaded(fragment, index, map);
    }
}
