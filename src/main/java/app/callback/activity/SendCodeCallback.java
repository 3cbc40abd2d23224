/*
 * Handles the reply to a login verification code request. Only a success with data starts the SMS
 * countdown, and it shows a fixed success text instead of the server message. A success without
 * data shows the server message and starts no countdown. Errors and failures show the text as a
 * toast and through showMessage.
 */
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
    public final LoginActivity loginActivity;

    public SendCodeCallback(LoginActivity loginActivity, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String msg) {
        loginActivity.showMessage("验证码发送成功");
        loginActivity.smsCountDownTimer.start();
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<String>> response, String msg) {
        loginActivity.showMessage(msg);
    }

    @Override
    public void onError(final String e) {
        // The toast is wrapped so a failure there cannot stop showMessage below.
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
        loginActivity.showMessage(e);
    }

    @Override
    public void onFail(final int code, final String msg) {
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
        loginActivity.showMessage(msg);
    }
}
