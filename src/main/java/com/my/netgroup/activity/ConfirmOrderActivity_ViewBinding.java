/*
 * Binds the confirm-order screen's views onto the fields of a ConfirmOrderActivity. The
 * constructor looks up each view by id in the given root view and stores it in the matching
 * activity field, and unbind releases the binding once. The bound views cover the sender and
 * receiver info, address and time texts, the goods and payment tables, the loss and rise rows, the
 * comment row, the car selector with its detail layout, and the confirm button. No click listeners
 * are attached here.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableCellsView;
import com.my.netgroup.common.view.tableview.TableMergerCellsView;
import com.my.netgroup.common.view.tableview.TableRowView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields receive the views; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    public ConfirmOrderActivity target;

    /**
     * Every lookup is required: Utils.findRequiredViewAsType throws an IllegalStateException
     * naming the quoted field if the id is not in the given view or the view is not of the
     * requested class. A layout missing any of these ids therefore fails the whole binding here
     * instead of leaving a null field.
     */
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity confirmOrderActivity, View view) {
        this.target = confirmOrderActivity;
        confirmOrderActivity.tvInfoSend = Utils.findRequiredViewAsType(view, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
        confirmOrderActivity.tvAddrSend = Utils.findRequiredViewAsType(view, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
        confirmOrderActivity.tvTimeSend = Utils.findRequiredViewAsType(view, R.id.tv_time_send, "field 'tvTimeSend'", TextView.class);
        confirmOrderActivity.tvInfoEnd = Utils.findRequiredViewAsType(view, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
        confirmOrderActivity.tvAddrEnd = Utils.findRequiredViewAsType(view, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
        confirmOrderActivity.tvTimeEnd = Utils.findRequiredViewAsType(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        confirmOrderActivity.mGoodsManger = Utils.findRequiredViewAsType(view, R.id.tmv_goods_manger, "field 'mGoodsManger'", TableMergerCellsView.class);
        confirmOrderActivity.rvLosstypeDetail = Utils.findRequiredViewAsType(view, R.id.rv_losstype_detail, "field 'rvLosstypeDetail'", TableRowView.class);
        confirmOrderActivity.rvRisetypeDetail = Utils.findRequiredViewAsType(view, R.id.rv_risetype_detail, "field 'rvRisetypeDetail'", TableRowView.class);
        confirmOrderActivity.rvAllowloseweightDetail = Utils.findRequiredViewAsType(view, R.id.rv_allowloseweight_detail, "field 'rvAllowloseweightDetail'", TableRowView.class);
        confirmOrderActivity.rvAllowriseweightDetail = Utils.findRequiredViewAsType(view, R.id.rv_allowriseweight_detail, "field 'rvAllowriseweightDetail'", TableRowView.class);
        confirmOrderActivity.rvLosepaymentDetail = Utils.findRequiredViewAsType(view, R.id.rv_losepayment_detail, "field 'rvLosepaymentDetail'", TableRowView.class);
        confirmOrderActivity.rvRisepaymentDetail = Utils.findRequiredViewAsType(view, R.id.rv_risepayment_detail, "field 'rvRisepaymentDetail'", TableRowView.class);
        // The payment id has the same tmv_ prefix as the goods table, yet it is cast to
        // TableCellsView rather than TableMergerCellsView, so the layout must declare that class
        // for this id.
        confirmOrderActivity.mPaymentManger = Utils.findRequiredViewAsType(view, R.id.tmv_payment_manger, "field 'mPaymentManger'", TableCellsView.class);
        confirmOrderActivity.rvCommentDetail = Utils.findRequiredViewAsType(view, R.id.rv_comment_detail, "field 'rvCommentDetail'", TableRowView.class);
        confirmOrderActivity.tcvCarcoodSelect = Utils.findRequiredViewAsType(view, R.id.tcv_carcood_select, "field 'tcvCarcoodSelect'", TableCarCoodView.class);
        confirmOrderActivity.btnSure = Utils.findRequiredViewAsType(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        confirmOrderActivity.rlCarcoodDetail = Utils.findRequiredViewAsType(view, R.id.rl_carcood_detail, "field 'rlCarcoodDetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (this.target != null) {
            // only the target reference is released; bound fields are left as they are
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
