/*
 * Handles a CreatAddressActivity request that supplies the activity's geoHash field, showing
 * errors and failures as toasts.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatAddressActivity;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class AddressMessageCallback extends DialogCallback<QueryMsg<Object>> {

	public final CreatAddressActivity activity;

	public AddressMessageCallback(CreatAddressActivity activity, Context context, boolean showDialog) {
		super(context, showDialog);
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		activity.showToast(message);
	}

	@Override
	public void onFail(int code, String message) {
		activity.showToast(message);
	}

	@Override
	public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
		// The value is read from the response body's message field, not from its data, and geoHash
		// is left unchanged on error or failure.
		activity.geoHash = response.body().message;
	}
}
