/*
 * Fills PlanSendCarActivity's shared picker with the drivers returned by a driver-list query and
 * opens it. Each map is marked with iscar false and wrapped in a SelectBean named by its
 * driverName, with the map kept as the tag. The picker's clickView is then pointed at
 * treDriverSelect. Unlike CarListCallback, errors and failures here still go through
 * DialogCallback.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.PlanSendCarActivity;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 发车计划中司机列表查询成功之后
 */
public class DriverListCallback extends DialogCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {


    public final PlanSendCarActivity activity;

    public DriverListCallback(PlanSendCarActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
        List<SelfHashMap<String, Object>> items = response.body().getData();
        if (items != null && items.size() > 0) {
            // Clearing drops any car entries left by CarListCallback before drivers are added.
            activity.pickerOptions.clear();
            for (SelfHashMap<String, Object> item : items) {
                // iscar false marks driver entries, since they share the picker with car entries
                // marked true.
                item.put("iscar", false);
                SelectBean selectBean = new SelectBean();
                selectBean.setName(item.getAllString("driverName"));
                selectBean.setTag(item);
                activity.pickerOptions.add(selectBean);
            }
            //设置选择数据
            if (activity.pickerOptions.size() > 0) {
                activity.pickerView.setPicker(activity.pickerOptions, null, null);
                // The same pickerView serves both fields, so clickView must be reset on each
                // query.
                activity.pickerView.clickView = activity.treDriverSelect;
                activity.pickerView.show();
            }
        }
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        super.onFail(errcode, msg);
    }



}
