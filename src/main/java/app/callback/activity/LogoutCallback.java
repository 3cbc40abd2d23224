/*
 * On a successful logout, clears the stored user info, posts a TokenEventBus with code -99 on the
 * default EventBus and closes CurrentPhoneActivity. Errors and failures only pass on to
 * DialogCallback, and the stored user data stays.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.CurrentPhoneActivity;
import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 退出登录回调
 */
public class LogoutCallback extends DialogCallback<QueryMsg<HashMap<String,Object>>> {


    public final CurrentPhoneActivity activity;

    public LogoutCallback(CurrentPhoneActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        //清除用户信息
        Constant.mPreManager.clearUserInfo();
         // The storage is cleared before the event is posted and before the activity is finished.
         EventBus.getDefault().post(new TokenEventBus(-99));
        activity.finish();
    }

}
