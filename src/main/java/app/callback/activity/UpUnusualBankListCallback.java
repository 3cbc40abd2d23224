/*
 * Fills the selection list of UpUnusualActivity from key/value maps returned by the server.
 * onSuccess empties the activity's item list and builds a BottomListItem from each map's "value"
 * text and "key" number. It then hands the rebuilt list to tcvBankSelect. Errors and failures use
 * only the base handling.
 */
package app.callback.activity;

import android.content.Context;

import app.http.callback.DialogCallback;
import app.ui.widget.list.BottomListItem;
import com.my.netgroup.activity.UpUnusualActivity;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.lzy.okgo.model.Response;

import java.util.List;

public class UpUnusualBankListCallback extends DialogCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {
    
    public final UpUnusualActivity activity;

    public UpUnusualBankListCallback(UpUnusualActivity activity, Context context, boolean dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    @Override
    public void onFail(int mCode, String message) {
        super.onFail(mCode, message);
    }

    @Override
    public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String message) {
        List<SelfHashMap<String, Object>> data = response.body().getData();

        // Clearing first stops repeated successes from stacking duplicate items. The size check
        // only skips clearing a list that is already empty.
        if (activity.itemList.size() > 0) {
            activity.itemList.clear();
        }

        // The data list is iterated without a null check, so the server must return a list. An
        // empty list leaves the selector with no items.
        for (SelfHashMap<String, Object> hashMap : data) {
            // key 1 is only offered while the shipping status is 2 or 12
            if (activity.orderBean.getShippingStatus() == 2 || activity.orderBean.getShippingStatus() == 12) {
                activity.itemList.add(new BottomListItem(hashMap.getAllString("value"), hashMap.getInteger("key")));
            } else {
                // For example, with shipping status 3 and keys 1, 2 and 3 the selector receives
                // only 2 and 3.
                if (hashMap.getInteger("key") != 1) {
                    activity.itemList.add(new BottomListItem(hashMap.getAllString("value"), hashMap.getInteger("key")));
                }
            }

        }
        activity.tcvBankSelect.setItems(activity.itemList, true);
    }
}
