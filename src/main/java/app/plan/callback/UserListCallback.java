/*
 * Loads users from a paged response into CreatPlanActivity's pendingUsers, labelling each
 * BottomListItem by userRealName, and gives that list to contactDialog. Errors and failures use
 * DialogCallback's default handling.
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

public class UserListCallback extends DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>> {

	public final CreatPlanActivity activity;

	public UserListCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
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
		// Only the list of the returned page is read. Items are appended to pendingUsers without
		// clearing it, and no entry is preselected.
		for(SelfHashMap<String, Object> item : list) {
			activity.pendingUsers.add(new BottomListItem(item.getAllString("userRealName"), item));
		}
		// setItems here takes a single argument, unlike the setItems calls on the picker views.
		activity.contactDialog.setItems(activity.pendingUsers);
	}

}
