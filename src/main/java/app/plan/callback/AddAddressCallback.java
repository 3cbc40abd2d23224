/*
 * Handles the add-address response for CreatAddressActivity. Errors and failures show the server
 * message as a toast on the activity. Success opens a CommentDialog whose listener posts
 * EventMsg(115) on the default EventBus and then finishes the activity.
 */
package app.plan.callback;

import android.app.Dialog;
import android.content.Context;

import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatAddressActivity;

import org.greenrobot.eventbus.EventBus;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.lzy.okgo.model.Response;

/**
 * 添加地址
 */
public class AddAddressCallback extends DialogCallback<QueryMsg<Object>> {
	
	/**
	 * Activity that receives the toasts and is finished once the dialog is answered.
	 */
	public final CreatAddressActivity activity;

	public AddAddressCallback(CreatAddressActivity activity, Context context, boolean isShowDialog) {
		super(context, isShowDialog);
		this.activity = activity;
	}

	@Override
	public void onError(String msg) {
		activity.showToast(msg);
	}

	@Override
	public void onFail(int code, String msg) {
		activity.showToast(msg);
	}

	@Override
	public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
		CommentDialog dialog = new CommentDialog(activity);
		dialog.cancelText = "取消";
		dialog.confirmText = "确定";
		dialog.messageText = "地址添加成功";
		// The listener never reads confirm, so either dialog button posts the event and closes the
		// screen.
		dialog.listener = new CommentDialog.OnConfirmListener() {
			@Override
			public void onResult(Dialog dialog, boolean confirm) {
				EventBus.getDefault().post(new EventMsg(115));
				activity.finish();
			}
		};
		dialog.show();
	}

}
