/*
 * Shows, on RuleLookActivity, which users are assigned to each shipping rule status. The response
 * map holds ten keys whose values are JSON strings. Each is parsed with the activity's listType
 * into a list of user maps, and each list's userRealName values are joined with commas and written
 * to one fixed rvOutpeople row. A row is written only when its list is non-null and its joined
 * text is longer than one character, so any other row keeps the value it already had.
 */
package app.plan.callback;

import android.content.Context;

import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.RuleLookActivity;

import java.util.List;

import app.http.callback.DialogCallback;
import util.json.JsonUtil;
import com.lzy.okgo.model.Response;

public class RuleStatusCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {

	/**
	 * Activity whose listType is used for parsing and whose rvOutpeople rows are filled.
	 */
	public final RuleLookActivity activity;

	public RuleStatusCallback(RuleLookActivity activity, Context context, boolean showDialog) {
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
		SelfHashMap<String, Object> data = response.body().getData();
		
		// A null data map leaves every row unchanged.
		if(data!=null) {
			// Each value is fetched as a string with getAllString and decoded as JSON, and all ten
			// are parsed before any row is updated.
			List<SelfHashMap<String, Object>> shippingAdvanceStatus = JsonUtil.fromJson(data.getAllString("shippingAdvanceStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingCancelFinanceStatus = JsonUtil.fromJson(data.getAllString("shippingCancelFinanceStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingDelStatus = JsonUtil.fromJson(data.getAllString("shippingDelStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingFinanceStatus = JsonUtil.fromJson(data.getAllString("shippingFinanceStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingLoadimgStatus = JsonUtil.fromJson(data.getAllString("shippingLoadimgStatus"), activity.listType);
			// The maintain-key list feeds rvOutpeople10.
			List<SelfHashMap<String, Object>> shippingMaitKeyStatus = JsonUtil.fromJson(data.getAllString("shippingMaitKeyStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingPayStatus = JsonUtil.fromJson(data.getAllString("shippingPayStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingSendStatus = JsonUtil.fromJson(data.getAllString("shippingSendStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingUnloadimgStatus = JsonUtil.fromJson(data.getAllString("shippingUnloadimgStatus"), activity.listType);
			List<SelfHashMap<String, Object>> shippingUpdateStatus = JsonUtil.fromJson(data.getAllString("shippingUpdateStatus"), activity.listType);
			
			// Key to row: send 1, update 2, loadimg 3, advance 4, cancelFinance 5, unloadimg 6,
			// finance 7, pay 8, del 9, maintain-key 10. The blocks below follow key order, not row
			// order.
			if(shippingAdvanceStatus!=null) {
				// Names are built as "name," per item. Users A and B give "A,B,", which becomes
				// "A,B" once the last character is cut.
				String noticeStatusOutStaffNoticeName = "";
				
				for (SelfHashMap<String, Object> item : shippingAdvanceStatus) {
					// Names appear in the same order as in the JSON array.
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				// This check keeps substring from running when the list is empty. A lone comma
				// from a single item with an empty name is also skipped, since its length is 1.
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople4.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			// Repeats the advance-status join for cancel-finance users, writing row 5.
			if(shippingCancelFinanceStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingCancelFinanceStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople5.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingDelStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingDelStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople9.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingFinanceStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingFinanceStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople7.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingLoadimgStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingLoadimgStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople3.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			// The same variable name is reused in each block because each declaration is scoped to
			// its own if.
			if(shippingMaitKeyStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingMaitKeyStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople10.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingPayStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingPayStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople8.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingSendStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingSendStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople1.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			if(shippingUnloadimgStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingUnloadimgStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople6.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
			// Last block: update-status users fill row 2, and the method ends without any refresh
			// call of its own.
			if(shippingUpdateStatus!=null) {
				String noticeStatusOutStaffNoticeName = "";
				for (SelfHashMap<String, Object> item : shippingUpdateStatus) {
					noticeStatusOutStaffNoticeName += item.getAllString("userRealName") + ",";
				}
				if(noticeStatusOutStaffNoticeName.length()>1) {
					activity.rvOutpeople2.setValue(noticeStatusOutStaffNoticeName.substring(0, noticeStatusOutStaffNoticeName.length()-1));
				}
			}
			
		}
	}

}
