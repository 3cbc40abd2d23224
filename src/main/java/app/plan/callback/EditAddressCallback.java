/*
 * Handles the edit-address response for CreatAddressActivity. Errors and failures toast the server
 * message. Success opens a CommentDialog reporting the change, whose listener posts EventMsg(115)
 * on the default EventBus and finishes the activity.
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
 * 修改地址
 */
public class EditAddressCallback extends DialogCallback<QueryMsg<Object>> {

	public final CreatAddressActivity activity;

	public EditAddressCallback(CreatAddressActivity activity, Context context, boolean isShowDialog) {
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
		dialog.messageText = "地址修改成功";
		// confirm is not checked, so cancel and confirm both post the event and close the screen,
		// as in the add-address flow.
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
