/*
 * Handles a CreatAddressActivity request whose success needs no user prompt. Errors and failures
 * toast the message, and success posts EventMsg(115) on the default EventBus and finishes the
 * activity at once.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatAddressActivity;

import org.greenrobot.eventbus.EventBus;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class AddressFinishCallback extends DialogCallback<QueryMsg<Object>> {

	public final CreatAddressActivity activity;

	public AddressFinishCallback(CreatAddressActivity activity, Context context, boolean showDialog) {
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
		// Unlike the add and edit callbacks, no confirmation dialog comes before this post.
		EventBus.getDefault().post(new EventMsg(115));
		activity.finish();
	}
}
