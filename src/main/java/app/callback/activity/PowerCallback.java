/*
 * Handles the permission query made from the login screen. The first PowerBean of the returned
 * page is stored as the user's power, or null when the list is null or empty. The main screen is
 * started in either case. Errors and failures only reach the parent handling and start no screen
 * here.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.MainActivity;
import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.common.enpty.PowerBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 获取权限的回调
 */

public class PowerCallback extends DialogCallback<QueryMsg<PageResult<PowerBean>>> {
    public final LoginActivity activity;

    public PowerCallback(LoginActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<PageResult<PowerBean>>> response, String msg) {
        List<PowerBean> powerBeans = response.body().data.getList();
        if (powerBeans != null && powerBeans.size() > 0) {
            PowerBean power = powerBeans.get(0);
            Constant.mPreManager.setUserPower(power);
        } else {
            Constant.mPreManager.setUserPower(null);
        }
        MainActivity.start(activity);
    }

    @Override
    public void onError(String e) {
        super.onError(e);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
    }
}
