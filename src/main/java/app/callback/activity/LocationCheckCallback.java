/*
 * Draws the track returned by a location query on LocationCheckActivity through drawRoute, and
 * toasts the message on error or failure.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.LocationCheckActivity;
import com.my.netgroup.bean.PathBean;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import com.lzy.okgo.model.Response;

/**
 * 位置轨迹查询回调
 */
public class LocationCheckCallback extends DialogCallback<QueryMsg<PathBean>> {


    public final LocationCheckActivity activity;

    public LocationCheckCallback(LocationCheckActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    /**
     * Does not call super, so the toast is the only error handling here.
     */
    @Override
    public void onError(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onFail(int errcode, String msg) {
        activity.showToast(msg);
    }

    /**
     * Reads the public data field directly and passes its getLocationList to drawRoute.
     */
    @Override
    public void onSuccess(Response<QueryMsg<PathBean>> response, String msg) {
        //绘制覆盖物
        LocationCheckActivity.drawRoute(activity, response.body().data.getLocationList());
    }
}
