/*
 * Handles the save-plan response for CreatPlanActivity. Errors and failures use DialogCallback's
 * handling. Success opens a CommentDialog whose text depends on whether the activity holds an
 * editingOrder, and closing the dialog always finishes the activity.
 */
package app.plan.callback;

import android.app.Dialog;
import android.content.Context;

import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import org.greenrobot.eventbus.EventBus;

import app.http.callback.DialogCallback;
import app.ui.widget.dialog.CommentDialog;
import com.lzy.okgo.model.Response;

/**
 * 保存计划
 */
public class PlanSaveCallback extends DialogCallback<QueryMsg<Object>> {
	
	public final CreatPlanActivity activity;
	
	public PlanSaveCallback(CreatPlanActivity activity, Context context, boolean isShowDialog) {
		super(context, isShowDialog);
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
	public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
		CommentDialog dialog = new CommentDialog(activity);
		dialog.cancelText = "取消";
		dialog.confirmText = "确定";
		// A null editingOrder means a new plan and selects the creation wording; otherwise the
		// update wording is used.
		final String action = activity.editingOrder==null ? "创建" : "更新";
		dialog.messageText = "计划" + action + "成功！";
		dialog.listener = new CommentDialog.OnConfirmListener() {
			@Override
			public void onResult(Dialog dialog, boolean confirm) {
				// Only the confirm button posts EventMsg(500); cancel still finishes the activity
				// without posting.
				if(confirm) {
					EventBus.getDefault().post(new EventMsg(500));
				}
				activity.finish();
			}
		};
		dialog.show();
	}
	
}
