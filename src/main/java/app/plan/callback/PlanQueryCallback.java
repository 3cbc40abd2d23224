/*
 * Loads an existing plan for CreatPlanActivity. A non-null data map is kept as editingOrder and
 * passed to showOrderDetail. An empty result leaves the screen as it is and shows a toast asking
 * the user to leave and retry.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class PlanQueryCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

	public final CreatPlanActivity activity;

	public PlanQueryCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
		super(context, showDialog);
		this.activity = activity;
	}

	@Override
	public void onError(String message) {
		super.onError(message);
	}

	@Override
	public void onFail(int code, String message) {
		super.onFail(code, message);
	}

	@Override
	public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
		SelfHashMap<String, Object> orderInfo = response.body().getData();
		if(orderInfo!=null) {
			
			// editingOrder is set before rendering, and PlanSaveCallback later checks it to word
			// its success message as an update.
			activity.editingOrder = orderInfo;
			activity.showOrderDetail(orderInfo);//初始化界面
		}else {
			activity.showToast("计划查询有误，请退出重试！");
		}
	}

}
