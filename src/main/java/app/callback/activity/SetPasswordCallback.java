/*
 * Handles the reply to a password change. Both kinds of success show the message, save the trimmed
 * text of the new password field as the stored user password, and close the screen. Errors and
 * failures show the text as a toast and through showMessage, and save nothing.
 */
package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.SettingPassWordActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ToastUtils;

import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * SettingPassWordActivity中的回调函数
 */

public class SetPasswordCallback extends BaseCallback<QueryMsg<HashMap<String, Object>>> {
    public final SettingPassWordActivity passWordActivity;

    public SetPasswordCallback(SettingPassWordActivity passWordActivity, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.passWordActivity = passWordActivity;
    }


    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        passWordActivity.showMessage(msg);
        // finish only schedules the screen's close, so the new password field can still be read on
        // the next line; the no-data path saves before finishing instead.
        passWordActivity.finish();
        Constant.mPreManager.setUserPwd(passWordActivity.etSettingNewPwd.getText().toString().trim());
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        passWordActivity.showMessage(msg);
        Constant.mPreManager.setUserPwd(passWordActivity.etSettingNewPwd.getText().toString().trim());
        passWordActivity.finish();
    }

    @Override
    public void onError(final String e) {
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
        passWordActivity.showMessage(e);
    }

    @Override
    public void onFail(final int code, final String msg) {
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
        passWordActivity.showMessage(msg);
    }
}
