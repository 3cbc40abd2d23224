/*
 * Drives SettingPassWordActivity's countDownTimer from the result of a password request. Both
 * success paths toast and start the timer, while errors and failures toast and cancel it. Like
 * ReuploadCallback, it extends BaseCallback and takes the base Activity separately.
 */
package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.SettingPassWordActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置密码回调，成功后开始倒计时
 */
public class SettingPassWordCallback extends BaseCallback<QueryMsg<String>> {



    public final SettingPassWordActivity passWordActivity;

    public SettingPassWordCallback(SettingPassWordActivity passWordActivity, Activity activity, boolean showDialog) {
        super(activity, showDialog);
        this.passWordActivity=passWordActivity;
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<String>> response, String msg) {
        passWordActivity.showToast(msg);
        passWordActivity.countDownTimer.start();
    }

    @Override
    public void onError(String msg) {
        try{
            // ToastUtils uses the inherited activity field; an exception is swallowed so that the
            // activity toast and cancel still run.
            ToastUtils.showToast(activity, msg);

        }catch (Exception e){
        }
        passWordActivity.showToast(msg);
        // Errors and failures cancel the timer, the reverse of the success paths.
        passWordActivity.countDownTimer.cancel();
    }

    @Override
    public void onFail(int errcode, String msg) {
        try{
            ToastUtils.showToast(activity, msg);

        }catch (Exception e){
        }
        passWordActivity.showToast(msg);
        passWordActivity.countDownTimer.cancel();
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String msg) {
        passWordActivity.showToast(msg);
        passWordActivity.countDownTimer.start();
    }
}
