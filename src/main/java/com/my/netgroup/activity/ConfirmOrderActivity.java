/*
 * Order confirmation screen that binds sender and receiver time, address and info text, a car code
 * selector, goods and payment table views, loss and rise rows, a comment row and a confirm button.
 * initView only sets the toolbar title and initData does nothing, so no bound view is filled or
 * wired here.
 */
package com.my.netgroup.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseActivity;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableCellsView;
import com.my.netgroup.common.view.tableview.TableMergerCellsView;
import com.my.netgroup.common.view.tableview.TableRowView;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_time_send)
    public TextView tvTimeSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_time_end)
    public TextView tvTimeEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tcv_carcood_select)
    public TableCarCoodView tcvCarcoodSelect;
    @BindView(R.id.rl_carcood_detail)
    public RelativeLayout rlCarcoodDetail;
    @BindView(R.id.tmv_goods_manger)
    public TableMergerCellsView mGoodsManger;
    @BindView(R.id.rv_losstype_detail)
    public TableRowView rvLosstypeDetail;
    @BindView(R.id.rv_allowloseweight_detail)
    public TableRowView rvAllowloseweightDetail;
    @BindView(R.id.rv_losepayment_detail)
    public TableRowView rvLosepaymentDetail;
    @BindView(R.id.rv_risetype_detail)
    public TableRowView rvRisetypeDetail;
    @BindView(R.id.rv_allowriseweight_detail)
    public TableRowView rvAllowriseweightDetail;
    @BindView(R.id.tmv_payment_manger)
    public TableCellsView mPaymentManger;
    @BindView(R.id.rv_risepayment_detail)
    public TableRowView rvRisepaymentDetail;
    @BindView(R.id.rv_comment_detail)
    public TableRowView rvCommentDetail;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    /**
     * Each entry maps a string key to an array of strings.
     */
    ArrayList<HashMap<String,String[]>> data =new ArrayList<>();
    ArrayList<HashMap<String,String[]>> dataPayment =new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.acitivty_confirm_order;
    }

    @Override
    public void initView() {
        // The title is set on the base class toolbar, which exists because hasToolbar returns
        // true.
        toolbar.setTitle("接单确认");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
