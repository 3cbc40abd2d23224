/*
 * Handles the reply to a verification code request on the phone setting screen. The activity's
 * countdown timer starts only after a successful reply. An error or failure cancels it, after the
 * parent's handling and the shown message.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.SettingPhoneActivity;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

public class PhoneCodeCallback extends DialogCallback<QueryMsg<String>> {
    public final SettingPhoneActivity activity;

    public PhoneCodeCallback(SettingPhoneActivity activity, Context context, boolean dialogCanCancel) {
        super(context, dialogCanCancel);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<String>> response, String msg) {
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
