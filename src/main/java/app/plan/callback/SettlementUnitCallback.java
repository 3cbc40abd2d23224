/*
 * Fills CreatPlanActivity's settlement unit picker, tcvGoodsUnit, from the list in a paged
 * response. Unlike the other option callbacks, it empties goodsClassifyOptions first, so repeated
 * requests replace the entries rather than add to them. It preselects nothing.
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

public class SettlementUnitCallback extends DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>> {

	public final CreatPlanActivity activity;

	public SettlementUnitCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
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
		// The size check only skips clearing a list that is already empty; clear alone would give
		// the same result.
		if (activity.goodsClassifyOptions.size() > 0) {
			activity.goodsClassifyOptions.clear();
		}
		for(SelfHashMap<String, Object> item : list) {
			activity.goodsClassifyOptions.add(new BottomListItem(item.getAllString("settlementUnitName"), item));
		}
		// Passes the refilled list and whether orderId is -1.
		activity.tcvGoodsUnit.setItems(activity.goodsClassifyOptions, activity.orderId==-1);
	}

}
