/*
 * Fills CreatPlanActivity's captain picker, tcvEnterAccount, from a paged response, reading only
 * the list of the returned page. Each map becomes a BottomListItem labelled by captainName, and
 * the captain whose captainId equals payeeId is shown as selected.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import java.util.List;

import app.http.model.PageResult;
import app.http.callback.DialogCallback;
import app.ui.widget.list.BottomListItem;
import com.lzy.okgo.model.Response;

public class CaptainListCallback extends DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>> {

	public final CreatPlanActivity activity;

	public CaptainListCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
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
	public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
		List<SelfHashMap<String, Object>> list = response.body().getData().getList();
		for(SelfHashMap<String, Object> item : list) {
			activity.captainOptions.add(new BottomListItem(item.getAllString("captainName"), item));
            // A payeeId of 0 skips preselection. If several captains match, the last one in the
            // list wins, because each match overwrites the tag and text.
            if(activity.payeeId!=0 && item.getInteger("captainId")==activity.payeeId) {
				activity.tcvEnterAccount.getTitlevalueView().setTag(item);
				activity.tcvEnterAccount.getTitlevalueView().setText(item.getAllString("captainName"));
            }
		}
		// The second argument is whether orderId is -1.
		activity.tcvEnterAccount.setItems(activity.captainOptions, activity.orderId==-1);
	}

}
