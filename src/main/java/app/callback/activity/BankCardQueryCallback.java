/*
 * Handles a bank-card information lookup for BankCardAddActivity, tied to the requestCode given at
 * construction. On success the returned map goes to BankCardAddActivity.fillBankInfo together with
 * that code. On an error or a failure the message is toasted and resetImagePath is called with the
 * same code.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.BankCardAddActivity;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取银行卡信息
 */
public class BankCardQueryCallback extends DialogCallback<QueryMsg<SelfHashMap<String, Object>>> {


    public final BankCardAddActivity activity;
    /**
     * Identifies which lookup this callback answers; it is passed unchanged to fillBankInfo or to
     * resetImagePath.
     */
    public final int requestCode;

    public BankCardQueryCallback(BankCardAddActivity activity, Context context, boolean showDialog,int requestCode) {
        super(context, showDialog);
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        activity.showToast(msg);
        // resetImagePath runs on both error and failure, and never on success.
        BankCardAddActivity.resetImagePath(activity, requestCode);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
        activity.showToast(msg);
        BankCardAddActivity.resetImagePath(activity, requestCode);
    }

    @Override
    public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> response, String msg) {
        // The message is toasted before the data is filled in.
        activity.showToast(msg);
        SelfHashMap<String, Object> map = response.body().getData();
        //填充数据
        BankCardAddActivity.fillBankInfo(activity, requestCode, map);
    }

}
