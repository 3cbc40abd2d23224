/*
 * Shows one shipping order that is waiting for audit and lets the user pass or reject it. start
 * puts the order into the intent as a JSON string, initView parses it into orderBean with Gson,
 * and initData fills the route text, the detail rows, the two editable rows and the goods table
 * from that bean. Each of the two buttons opens a confirmation CommentDialog. Confirming calls the
 * static updateShipping with a reject flag. updateShipping posts the edited freight total and
 * remark with the status that flag selects, and hands the reply to AuditResultCallback.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.bean.TmsShippingGoodsListBean;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

import app.callback.activity.AuditResultCallback;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.common.view.table.TableCell;

import java.util.ArrayList;
import java.util.List;

//待审核 订单
public class WaitOrderActivity extends BaseActivity {
    /**
     * Bound fields are public so WaitOrderActivity_ViewBinding can assign them directly from the
     * inflated layout.
     */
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
    @BindView(R.id.rv_payment_wait)
    public TableRowView trvPayment;
    /**
     * Editable row that shows shippingFreightTotal; its current text is sent back as
     * shippingFreightTotal in updateShipping.
     */
    @BindView(R.id.irv_sendweight)
    public MyInputRowView rvSendWeight;
    /**
     * Editable row for shippingOtherAmtDesc; updateShipping also reads it at send time.
     */
    @BindView(R.id.irv_remark)
    public MyInputRowView rvCommentDetail;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;
    @BindView(R.id.tv_close)
    public TextView tvClose;



    /**
     * Table rows for mGoodsMsg: a header row first, then one row per goods entry; initData only
     * appends to this list.
     */
    public List<TableCell> goodsRows = new ArrayList<>();

    /**
     * Set in initView; it stays null when Gson gets a null string, and initData then shows
     * nothing.
     */
    public OrderBean orderBean;

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_wait_order;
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
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("待审核");
        // Reads the JSON string that start stored under the key "orderBean".
        orderBean = new Gson().fromJson(getIntent().getExtras().getString("orderBean"), OrderBean.class);
    }

    @Override
    public void initData() {
        // Without a parsed order every view keeps its layout default and the goods table is never
        // set.
        if (orderBean == null) return;

        // Province and city are joined with one space, for example "A B"; the street address goes
        // on its own line below.
        tvInfoSend.setText(orderBean.getShippingLoadProvince() + " " + orderBean.getShippingLoadCity());
        tvAddrSend.setText(orderBean.getShippingLoadAddress());
        tvInfoEnd.setText(orderBean.getShippingUnloadProvince() + " " + orderBean.getShippingUnloadCity());
        tvAddrEnd.setText(orderBean.getShippingUnloadAddress());

        srvPlanNo.setValue(orderBean.getOrderCode());
        srvOrderNo.setValue(orderBean.getShippingCode());
        srvCarcood.setValue(orderBean.getShippingCarCode());
        // Driver name and mobile share one row, separated by a space.
        srvDriverName.setValue(orderBean.getShippingDriverName() + " " + orderBean.getShippingDriverMobile());
        srvApplyTime.setValue(orderBean.getCreateTime());
        // The freight total is passed through TextUtil.getDouble before display; the user may edit
        // it before approving.
        rvSendWeight.setValue(TextUtil.getDouble(orderBean.getShippingFreightTotal()));
        rvCommentDetail.setValue(orderBean.getShippingOtherAmtDesc());
        trvPayment.setValue(TextUtil.getDouble(orderBean.getShippingAdvanceAmt()));

        // The header row holds five column titles, each followed by the same two boolean flags.
        goodsRows.add(new TableCell("货物名称", true, false, "单位", true, false, "总数量", true, false, "待配量", true, false, "运费单价", true,false));
        for (TmsShippingGoodsListBean bean : orderBean.getTmsShippingGoodsList()) {
            // Each row takes the name and settlement unit from the goods entry, while its three
            // numeric columns are filled from order-level fields.
            goodsRows.add(new TableCell(bean.getGoodsName(), bean.getGoodsSettlementUnit(), TextUtil.getDouble(orderBean.getShippingFreightTotal()), TextUtil.getDouble(orderBean.getShippingFreightTotal()), TextUtil.getDouble(orderBean.getShippingSettlementUnitprice())));
        }
        // The table is handed the complete list only after the header and every goods row are
        // added.
        mGoodsMsg.setData(goodsRows);
    }

    /**
     * Expects the order already serialised to JSON, because initView parses the extra with Gson
     * into OrderBean.
     */
    public static void start(Activity activity,String bean) {
        Intent intent = new Intent(activity, WaitOrderActivity.class);
        intent.putExtra("orderBean", bean);
        activity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both buttons reach this method through the debouncing listeners set up in the view binding.
     */
    @OnClick({R.id.tv_close, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // The close button asks whether to cancel the audit; confirming it sends the
                // update with reject set to true.
                CommentDialog commentDialog= new CommentDialog(this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "您是否要取消审核？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if(confirm){
                            // updateShipping is static, so the activity instance is passed
                            // explicitly to reach its input rows.
                            updateShipping(WaitOrderActivity.this, orderBean.getOrderId(), orderBean.getShippingId(),true);
                        }
                    }
                };
                commentDialog.show();
                break;
            case R.id.tv_sure:
                commentDialog= new CommentDialog(this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "确定通过审核吗？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if(confirm){
                            // Confirming here sends the update with reject set to false, which
                            // selects status 0.
                            updateShipping(WaitOrderActivity.this, orderBean.getOrderId(), orderBean.getShippingId(),false);
                        }
                    }
                };
                commentDialog.show();
                break;
        }
    }

    /**
     * Static, so it reads the weight and remark fields through the passed activity; reject picks
     * the status and is handed on to the result callback.
     */
    public static void updateShipping(WaitOrderActivity activity, int orderId, int shippingId,boolean reject) {
        // Sends nothing when ViewUtil.isNull flags the freight-total input.
        if (ViewUtil.isNull(activity.rvSendWeight.getValueView())) return;
        HttpParams params = new HttpParams();
        // Rejection sends shippingStatus -4 and a pass sends 0; nothing else in the request
        // differs between the two.
        if(reject){
            params.put("shippingStatus", -4);
        }else{
            params.put("shippingStatus", 0);
        }
        // The write type is always 6, whichever way the audit goes.
        params.put("shippingWriteType", 6);
        params.put("shippingId", shippingId);
        params.put("orderId", orderId);
        // Both values are read from the input rows at send time, so any edits the user made are
        // what gets posted.
        params.put("shippingOtherAmtDesc", ViewUtil.getViewString(activity.rvCommentDetail.getValueView()));
        params.put("shippingFreightTotal", ViewUtil.getViewString(activity.rvSendWeight.getValueView()));
        // The callback receives the activity twice, a true flag and the reject flag, so it can
        // tell which outcome was requested.
        OkGo.post("http://freight.example/order/v1/tmsShipping/update")
                .params(params)
                .execute(new AuditResultCallback(activity, activity, true, reject));
    }

}
