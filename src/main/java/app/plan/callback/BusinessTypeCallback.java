/*
 * Fills CreatPlanActivity's business type picker from a list response. Each returned map becomes a
 * BottomListItem labelled by businessTypeName. The entry whose code matches the activity's
 * businessTypeCode is shown as the current choice before the list goes to tcvSendClassify.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import java.util.List;

import app.http.callback.DialogCallback;
import app.ui.widget.list.BottomListItem;
import com.lzy.okgo.model.Response;

public class BusinessTypeCallback extends DialogCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {

	public final CreatPlanActivity activity;

	public BusinessTypeCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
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
	public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
		// Items are appended to goodsUnitOptions without clearing it first.
		for(SelfHashMap<String, Object> item : response.body().getData()) {
			activity.goodsUnitOptions.add(new BottomListItem(item.getAllString("businessTypeName"), item));
			// A businessTypeCode of 0 means nothing is preselected. With code 3, the matching map
			// goes into the view's tag and its name into its text.
			if(activity.businessTypeCode!=0 && item.getInteger("businessTypeCode")==activity.businessTypeCode) {
				activity.tcvSendClassify.getTitlevalueView().setTag(item);
				activity.tcvSendClassify.getTitlevalueView().setText(item.getAllString("businessTypeName"));
			}
		}
		// The second argument is whether orderId is -1.
		activity.tcvSendClassify.setItems(activity.goodsUnitOptions, activity.orderId==-1);
	}

}
