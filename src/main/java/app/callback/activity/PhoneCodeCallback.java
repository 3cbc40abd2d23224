package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.SettingPhoneActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import g.i.a.j.e_2;

public class PhoneCodeCallback extends DialogCallback<QueryMsg<String>> {
    public final SettingPhoneActivity activity;

    public PhoneCodeCallback(SettingPhoneActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(e_2<QueryMsg<String>> response, String msg) {
        activity.showMessage(msg);
        activity.countDownTimer.start();
    }

    @Override
    public void onError(String e) {
        super.onError(e);
        activity.showMessage(e);
        activity.countDownTimer.cancel();
    }

    @Override
    public void onFail(int code, String msg) {
        super.onFail(code, msg);
        activity.showMessage(msg);
        activity.countDownTimer.cancel();
    }
}
