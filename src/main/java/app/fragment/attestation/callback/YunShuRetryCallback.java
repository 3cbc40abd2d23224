/*
 * Handles the response of one image upload in YunShuAttestationFragment, tagged with the slot
 * index it was created with. Every outcome is passed back to the fragment's static handlers
 * together with that index, so the fragment can update the right slot. On failure or error it runs
 * DialogCallback's handling, toasts the message and calls onUploadError. On success it toasts the
 * message and calls onUploadSuccess with the returned map.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class YunShuRetryCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final YunShuAttestationFragment fragment;
    /**
     * Set once in the constructor, so one callback instance must be created per upload to keep
     * results matched to their slots.
     */
    public final int index;

    public YunShuRetryCallback(YunShuAttestationFragment fragment, Context context, boolean showDialog, int index) {
        super(context, showDialog);
        this.fragment = fragment;
        this.index = index;
    }


    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        ToastUtils.showToast(fragment.getActivity(), msg);
        // Runs after the toast, so the user sees the message even if the fragment resets the slot.
        YunShuAttestationFragment.onUploadError(fragment, index);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        ToastUtils.showToast(fragment.getActivity(), msg);
        YunShuAttestationFragment.onUploadError(fragment, index);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> data, String msg) {
        ToastUtils.showToast(fragment.getActivity(), msg);
        SelfHashMap<String, Object> map = data.body().getData();
        // The map may be null; onUploadSuccess receives it as is along with the slot index.
        YunShuAttestationFragment.onUploadSuccess(fragment, index, map);
    }
}
