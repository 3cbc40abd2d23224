/*
 * Shows one shipping order passed in as JSON and lets the user report it as an exception. initView
 * parses the JSON extra into orderBean; initData then requests the list of exception reasons (code
 * table type 5) and, when orderBean is set, fills the route, order, driver and goods views from
 * it. Tapping the confirm button opens a confirmation dialog. A report is posted only when the
 * dialog is confirmed and a reason has been chosen in tcvBankSelect, and it is built from
 * orderBean fields, that reason and the remark text.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.bean.TmsShippingGoodsListBean;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableCarCoodView;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.callback.activity.UpUnusualBankListCallback;
import app.callback.activity.UpUnusualCallback;
import app.ui.base.BaseActivity;
import app.ui.widget.list.BottomListItem;
import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.common.view.table.TableCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报异常
 *
 */
public class UpUnusualActivity extends BaseActivity {

    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.srv_order_no)
    public MyShowRowView srvOrderNo;
    @BindView(R.id.srv_carcood)
    public MyShowRowView srvCarcood;
    @BindView(R.id.srv_driver_name)
    public MyShowRowView srvDriverName;
    @BindView(R.id.srv_apply_time)
    public MyShowRowView srvApplyTime;
    @BindView(R.id.tcv_bank_select)
    public TableCarCoodView tcvBankSelect;
    @BindView(R.id.irv_remark)
    public MyInputRowView rvCommentDetail;

    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;

    /**
     * Parsed in initView from the JSON extra; initData fills the screen only when it is non-null.
     */
    public OrderBean orderBean;
    public List<BottomListItem> itemList;
    /**
     * Rows handed to mGoodsMsg: index 0 is the header row, then one row follows for each goods
     * entry of the order.
     */
    public List<TableCell> goodsRows = new ArrayList<>();

    /**
     * orderBean here is the order serialized as JSON, not the object itself; initView reads it
     * back with Gson under the same "orderBean" key.
     */
    public static void start(Activity activity, String orderBean) {
        Intent intent = new Intent(activity, UpUnusualActivity.class);
        intent.putExtra("orderBean", orderBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_unusual_detail;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // code table 5 holds the selectable exception reasons
        GetRequest getRequest = new GetRequest<>("https://backend.example/order/v1/pub/getCodeTable")
                .params("codeTableType", 5);
        // OkGo's execute is asynchronous, so the views below are filled before the reasons arrive;
        // the reply goes to UpUnusualBankListCallback, which receives this activity twice.
        getRequest.execute(new UpUnusualBankListCallback(this, this, false));
        // orderBean is set in initView; if it is still null, only the reason list is requested and
        // the views stay empty.
        if (orderBean != null) {
            tvInfoSend.setText(orderBean.getShippingLoadProvince() + " " + orderBean.getShippingLoadCity());
            tvAddrSend.setText(orderBean.getShippingLoadAddress());
            tvInfoEnd.setText(orderBean.getShippingUnloadProvince() + " " + orderBean.getShippingUnloadCity());
            tvAddrEnd.setText(orderBean.getShippingUnloadAddress());
            srvPlanNo.setValue(orderBean.getOrderCode());
            srvOrderNo.setValue(orderBean.getShippingCode());
            srvCarcood.setValue(orderBean.getShippingCarCode());
            // Driver name and mobile share one row, separated by a space.
            srvDriverName.setValue(orderBean.getShippingDriverName() + ' ' + orderBean.getShippingDriverMobile());
            srvApplyTime.setValue(orderBean.getCreateTime());
            // The remark input starts with the order's other-amount description, and whatever it
            // holds at confirm time is sent as shippingExceptionDesc.
            rvCommentDetail.setValue(orderBean.getShippingOtherAmtDesc());
            // header row of the goods table
            goodsRows.add(new TableCell("货物名称", true, false, "单位", true, false, "总数量", true, false,
                    "待配量", true, false, "运费单价", true, false));
            // In each row, every column except the last comes from the goods entry; the freight
            // unit price column repeats the order-level shipping unit price in every row.
            for (TmsShippingGoodsListBean bean : orderBean.getTmsShippingGoodsList()) {
                goodsRows.add(new TableCell(bean.getGoodsName(),
                        bean.getGoodsSettlementUnit(),
                        TextUtil.getDouble(bean.getGoodsSettlementQty()),
                        TextUtil.getDouble(bean.getGoodsWaitQty()),
                        TextUtil.getDouble(orderBean.getShippingSettlementUnitprice())));
            }
            // Header and goods rows are handed over together once the list is complete.
            mGoodsMsg.setData(goodsRows);
        }
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("异常上报");
        Gson gson = new Gson();
        // Needs the "orderBean" extra written by start, and the JSON must map onto OrderBean
        // fields.
        orderBean = gson.fromJson(getIntent().getExtras().getString("orderBean"), OrderBean.class);
        itemList = new ArrayList<>();

    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // The report is sent only from the confirm branch of this dialog; cancelling sends
                // nothing.
                CommentDialog commentDialog = new CommentDialog(this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "确定要置为异常吗？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // the selected exception type is kept as the tag of the title view
                            if (tcvBankSelect.getTitlevalueView().getTag() == null) {
                                // Without a chosen reason nothing is posted, and the user can tap
                                // the button again after choosing one.
                                showToast("请选择异常原因");
                                return;
                            }
                            HttpParams params = new HttpParams();
                            params.put("orderId", orderBean.getOrderId());
                            params.put("orderCode", orderBean.getOrderCode());
                            params.put("shippingId", orderBean.getShippingId());
                            params.put("shippingCode", orderBean.getShippingCode());
                            params.put("shippingCarCode", orderBean.getShippingCarCode());
                            params.put("shippingDriverMobile", orderBean.getShippingDriverMobile());
                            params.put("shippingDriverId", orderBean.getShippingDriverId());
                            params.put("shippingDriverName", orderBean.getShippingDriverName());
                            params.put("groupId", orderBean.getGroupId());
                            // The status the shipping has now is sent as its before-status, taken
                            // from orderBean as it was loaded when the screen opened, not from a
                            // fresh fetch.
                            params.put("shippingBeforeStatus", orderBean.getShippingStatus());
                            params.put("shippingCreateTime", orderBean.getCreateTime());
                            // The tag is cast to Integer, so whatever sets it must store an
                            // Integer.
                            params.put("shippingExceptionType", (Integer) tcvBankSelect.getTitlevalueView().getTag());
                            params.put("shippingExceptionDesc", ViewUtil.getViewString(rvCommentDetail.getValueView()));
                            // Asynchronous post; the reply is handled by UpUnusualCallback, which
                            // receives this activity as both context arguments.
                            new PostRequest<>("https://backend.example/order/v1/tmsShipping/reportException")
                                    .params(params)
                                    .execute(new UpUnusualCallback(UpUnusualActivity.this, UpUnusualActivity.this, true));
                        }
                    }
                };
                commentDialog.show();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
