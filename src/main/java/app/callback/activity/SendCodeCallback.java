package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

/**
 * LoginActivity中的回调函数
 */

public class SendCodeCallback extends BaseCallback<QueryMsg<String>> {
    public final LoginActivity activity5;

    public SendCodeCallback(LoginActivity activity5, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.activity5 = activity5;
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String msg) {
        activity5.showMessage("验证码发送成功");
        activity5.smsCountDownTimer.start();
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<String>> response, String msg) {
        activity5.showMessage(msg);
    }

    @Override
    public void onError(final String e) {
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
        activity5.showMessage(e);
    }

    @Override
    public void onFail(final int code, final String msg) {
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
        activity5.showMessage(msg);
    }
}
