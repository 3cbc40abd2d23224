/*
 * Handles the reply to the token request that LoginActivity posts. On success it stores several
 * values in Constant.mPreManager: the access and refresh tokens, the real name, the group name and
 * the phone number typed on the screen. It also stores the password, but only for password login.
 * It then shows the server message and requests the user info, which UserInfoCallback handles.
 * Replies without data, errors and failures only show their message, so the user stays on the
 * login screen and can try again.
 */
package app.callback.activity;

import android.app.Activity;

import com.my.netgroup.activity.LoginActivity;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ViewUtil;

import app.http.callback.BaseCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * LoginActivity中的回调函数：保存 token，再查询用户信息（UserInfoCallback 进入首页）
 */

public class LoginTokenCallback extends BaseCallback<QueryMsg<SelfHashMap<String, Object>>> {
    /**
     * The login screen, whose input fields and passwordLogin flag are read here and on which every
     * message is shown.
     */
    public final LoginActivity loginActivity;

    public LoginTokenCallback(LoginActivity loginActivity, Activity activity, boolean dialogCanCancel) {
        super(activity, dialogCanCancel);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        SelfHashMap<String, Object> token = response.body().getData();
        Constant.mPreManager.setAccess_token(token.getAllString("access_token"));
        Constant.mPreManager.setRefresh_token(token.getAllString("refresh_token"));
        Constant.mPreManager.setRealName(token.getAllString("real_name"));
        Constant.mPreManager.setGroupName(token.getAllString("group_name"));
        Constant.mPreManager.setUserTel(ViewUtil.getViewString(loginActivity.etLoginPhone));
        // passwordLogin is read when the reply arrives, not when the request was sent, so the
        // current mode decides whether the password field is stored.
        if (loginActivity.passwordLogin) {
            Constant.mPreManager.setUserPwd(ViewUtil.getViewString(loginActivity.etLoginPassword));
        }
        loginActivity.showMessage(msg);
        // The user info request is sent only after every value above is stored; UserInfoCallback
        // gets the login screen as both its screen and its activity.
        OkGo.<String>get("http://api.freight.example/user/v1/tmsUser/appUserInfo")
                .execute(new UserInfoCallback(loginActivity, loginActivity, true));
    }

    @Override
    public void onSuccessNoData(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        loginActivity.showMessage(msg);
    }

    @Override
    public void onError(String e) {
        loginActivity.showMessage(e);
    }

    @Override
    public void onFail(int code, String msg) {
        loginActivity.showMessage(msg);
    }
}
