/*
 * Closes the add-bank-card screen once the server answers. Success and failure both post EventMsg
 * codes 2008 and 201 on the default EventBus, toast the message and finish the activity. A network
 * error only passes on to DialogCallback and leaves the screen open.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.BankCardAddActivity;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡回调
 */
public class BankCardAddCallback extends DialogCallback<QueryMsg<Object>> {


    public final BankCardAddActivity activity;

    public BankCardAddCallback(BankCardAddActivity activity, Context context, boolean showDialog) {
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
        // This repeats the posts, toast and finish from onSuccess, so a rejected card also
        // notifies subscribers and closes the screen.
        EventBus.getDefault().post(new EventMsg(2008));
        EventBus.getDefault().post(new EventMsg(201));
        activity.showToast(msg);
        activity.finish();
    }

    @Override
    public void onSuccess(Response<QueryMsg<Object>> response, String msg) {
        EventBus.getDefault().post(new EventMsg(2008));
        EventBus.getDefault().post(new EventMsg(201));
        activity.showToast(msg);
        activity.finish();
    }

}
