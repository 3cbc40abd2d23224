/*
 * Fills CreatPlanActivity's goods type picker, tcvGoodsClassify, from a list response. Each map
 * becomes a BottomListItem labelled by goodsTypeName and is stored in sendClassifyOptions. The
 * entry whose goodsTypeCode equals the activity's goodsTypeCode is written to the view as the
 * current value.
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

public class GoodsTypeCallback extends DialogCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {

	public final CreatPlanActivity activity;

	public GoodsTypeCallback(CreatPlanActivity activity, Context context, boolean showDialog) {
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
		for(SelfHashMap<String, Object> item : response.body().getData()) {
			activity.sendClassifyOptions.add(new BottomListItem(item.getAllString("goodsTypeName"), item));
			// A goodsTypeCode of 0 means no preselection. A match stores the whole map as the
			// view's tag and its name as the text.
			if(activity.goodsTypeCode!=0 && item.getInteger("goodsTypeCode")==activity.goodsTypeCode) {
				activity.tcvGoodsClassify.getTitlevalueView().setTag(item);
				activity.tcvGoodsClassify.getTitlevalueView().setText(item.getAllString("goodsTypeName"));
			}
		}
		activity.tcvGoodsClassify.setItems(activity.sendClassifyOptions, activity.orderId==-1);
	}

}
