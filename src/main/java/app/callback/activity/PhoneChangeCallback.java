/*
 * Handles the reply to a phone number step on the phone setting screen, with type telling which
 * step was sent. Type 0 reruns the same screen in new-number mode. Type 1 stores the entered
 * number and moves on to the current phone screen. Every success, of any type, ends by showing the
 * server message.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.CurrentPhoneActivity;
import com.my.netgroup.activity.SettingPhoneActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class PhoneChangeCallback extends DialogCallback<QueryMsg<HashMap<String, Object>>> {
    public final SettingPhoneActivity activity;
    public final int type;

    public PhoneChangeCallback(SettingPhoneActivity activity, Context context, boolean dialogCanCancel, int type) {
        super(context, dialogCanCancel);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSuccess(Response<QueryMsg<HashMap<String, Object>>> response, String msg) {
        if (type == 0) {
            //如果是输入当前的手机号码
            activity.getIntent().putExtra("intentType", 1);
            activity.recreate();
        }
        if (type == 1) {
            //如果是输入新的手机号码
            Constant.mPreManager.setUserTel(activity.etSettingPhone.getPhoneText());
            CurrentPhoneActivity.launch(activity, false);
        }
        activity.showMessage(msg);
    }

    @Override
    public void onError(String e) {
        super.onError(e);
        activity.showMessage(e);
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
    }
}
