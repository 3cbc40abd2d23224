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
    public final SettingPassWordActivity activity4;

    public SetPasswordCallback(SettingPassWordActivity activity4, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.activity4 = activity4;
    }


    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity4.showMessage(msg);
        activity4.finish();
        Constant.mPreManager.setUserPwd(activity4.etSettingNewPwd.getText().toString().trim());
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        activity4.showMessage(msg);
        Constant.mPreManager.setUserPwd(activity4.etSettingNewPwd.getText().toString().trim());
        activity4.finish();
    }

    @Override
    public void onError(final String e) {
        try {
            ToastUtils.showToast(activity,e);
        } catch (Exception exception) {
        }
        activity4.showMessage(e);
    }

    @Override
    public void onFail(final int code, final String msg) {
        try {
            ToastUtils.showToast(activity,msg);
        } catch (Exception exception) {
        }
        activity4.showMessage(msg);
    }
}
