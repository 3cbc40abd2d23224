/*
 * Handles the response of the road-transport query from YunShuAttestationFragment. Failures and
 * errors get DialogCallback's handling only, with no toast. On success it copies the roadTransport
 * value from the returned map into the fragment's tvCarTransportNo field.
 */
package app.fragment.attestation.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.fragment.attestation.YunShuAttestationFragment;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class YunShuAttestationCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

    public final YunShuAttestationFragment fragment;

    public YunShuAttestationCallback(YunShuAttestationFragment fragment, Context context, boolean showDialog) {
        super(context, showDialog);
        this.fragment = fragment;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> data, String msg) {
        SelfHashMap<String, Object> map = data.body().getData();
        // When the response has no data the field keeps its current value.
        if (map != null) {
            fragment.tvCarTransportNo.setValueChecked(map.getAllString("roadTransport"), true);
        }
    }
}
