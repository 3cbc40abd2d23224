/*
 * Reads the group fee rate for CreatPlanActivity and stores it in serviceRate. Errors and failures
 * fall through to DialogCallback's default handling.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class GroupFeeRateCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

	public final CreatPlanActivity activity;

	public GroupFeeRateCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
		super(context, showDialog);
		this.activity = activity;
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
	public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
		// The data field is read directly here, where the other callbacks call getData().
		SelfHashMap<String, Object> data = response.body().data;
		// With no data object, serviceRate keeps whatever value it held before the request.
		if(data!=null) {
			activity.serviceRate = data.getDouble("groupFeeRate");
		}
	}

}
