/*
 * Handles the response of a paged user-permission query by storing the first returned PowerBean in
 * Constant.mPreManager, or null when the page is empty, so the stored permission always matches
 * this response. The error and failure paths only pass on to DialogCallback's own handling and
 * leave the stored permission unchanged.
 */
package app.callback;

import android.content.Context;

import com.my.netgroup.MainActivity;
import com.my.netgroup.common.enpty.PowerBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;

import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 用户权限回调
 */
public class PowerCallback extends DialogCallback<QueryMsg<PageResult<PowerBean>>> {


    /**
     * MainActivity passed in at construction; none of the shown methods read it.
     */
    public final MainActivity activity;

    public PowerCallback(MainActivity activity, Context context, boolean showDialog) {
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
    public void onSuccess(Response<QueryMsg<PageResult<PowerBean>>> response, String msg) {
            PageResult<PowerBean> dataBean = response.body().data;
        List<PowerBean> items;
            // A null or empty list clears the stored permission rather than keeping an old one;
            // with three items, only items.get(0) is stored.
            if ((items = dataBean.getList()) != null && items.size() > 0) {
                PowerBean bean = items.get(0);
                Constant.mPreManager.setUserPower(bean);
            } else {
                Constant.mPreManager.setUserPower(null);
            }
    }
}
