/*
 * Turns the bank-list response into BottomListItem entries, each labelled by its map's bankName,
 * and sets them on the activity's bankDialog. Error and failure are overridden with empty bodies,
 * so DialogCallback's handling is skipped and the dialog keeps its earlier items.
 */
package app.callback.activity;

import android.content.Context;

import com.my.netgroup.activity.BankCardAddActivity;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;

import app.http.callback.DialogCallback;
import app.ui.widget.list.BottomListItem;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表回调
 */
public class BankListCallback extends DialogCallback<QueryMsg<List<SelfHashMap<String, Object>>>> {


    public final BankCardAddActivity activity;

    public BankListCallback(BankCardAddActivity activity, Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    /**
     * Does not call super, so DialogCallback's onError handling is not run.
     */
    @Override
    public void onError(String msg) {
    }

    @Override
    public void onFail(int errcode, String msg) {
    }

    @Override
    public void onSuccess(Response<QueryMsg<List<SelfHashMap<String, Object>>>> response, String msg) {
        List<SelfHashMap<String, Object>> items = response.body().getData();
        // A null or empty list leaves bankDialog's items unchanged.
        if(items!=null&&items.size()>0){
            ArrayList<BottomListItem> bankList = new ArrayList<>();
            for(SelfHashMap<String, Object> valueMap:items){
                // Each item carries the whole map alongside its bankName label.
                BottomListItem  dictionariesModel = new BottomListItem(valueMap.getAllString("bankName"),valueMap);
                bankList.add(dictionariesModel);
            }
            activity.bankDialog.setItems(bankList);
        }
    }

}
