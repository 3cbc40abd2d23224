/*
 * Posts an account query with accountType "1", shows the returned balance in tvPrice, and opens
 * the withdrawal or check screen from two rows. Both lazyLoad and initData call
 * loadAccountBalance, and each call sends a fresh request. Its DialogCallback keeps the base
 * class's error and failure handling and adds only the success step.
 */
package com.my.netgroup.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.activity.FinanceCheckActivity;
import com.my.netgroup.activity.WaitAccountActivity;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.view.PersonRowView;

import app.http.callback.DialogCallback;
import app.ui.base.BaseFragment;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

/**
 * Finance tab showing the account balance; it reloads on first load and each time the tab is shown again.
 */
public class FinanceFragment extends BaseFragment {
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_package)
    public TextView tvPackage;
    @BindView(R.id.tv_consume_finance)
    public PersonRowView tvConsumeFinance;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void lazyLoad() {
        loadAccountBalance();

    }

    @Override
    public void initData() {
        loadAccountBalance();

    }

    /**
     * onSuccess reads getData() from the response body. A null data map leaves tvPrice as it was;
     * otherwise the text becomes the decimal string that getDoubleDecimalString gives for the
     * "balance" key. tvUnit and tvPackage are bound but not written here.
     */
    public final void loadAccountBalance(){
        HttpParams params = new HttpParams();
        params.put("accountType", "1");
        PostRequest<QueryMsg<SelfHashMap<String, Object>>> post = new PostRequest<>("https://logistics.example/order/api/v1/tmsAccount/queryAccount");
        post.params(params);
        post.execute(new DialogCallback<QueryMsg<SelfHashMap<String, Object>>>(getActivity(), true) {
            // Both overrides only call super, so DialogCallback's own handling applies unchanged
            // to errors and failures.
            @Override
            public void onError(String msg) {
                super.onError(msg);
            }
            @Override
            public void onFail(int errorcode, String msg) {
                super.onFail(errorcode, msg);
            }
            @Override
            public void onSuccess(Response<QueryMsg<SelfHashMap<String, Object>>> apiResponse, String tips) {
                SelfHashMap<String, Object> data = apiResponse.body().getData();
                if (data != null) {
                    tvPrice.setText(data.getDoubleDecimalString("balance"));
                }
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_consume_finance, R.id.tv_check_finance})
    public void onViewClicked(View view) {
        // There is no default branch, so ids other than these two do nothing.
        switch (view.getId()) {
            case R.id.tv_consume_finance: // 待提现金额
                WaitAccountActivity.start(getActivity());
                break;
            case R.id.tv_check_finance:
                FinanceCheckActivity.start(getActivity());
                break;
        }
    }
}
