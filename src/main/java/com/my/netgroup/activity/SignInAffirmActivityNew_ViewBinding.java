/*
 * Binds views of a SignInAffirmActivityNew layout into the activity's fields and wires its close
 * and confirm buttons. The constructor looks up each view by id in source through ButterKnife's
 * Utils, which throws if a required view is missing or has another type. It then gives tv_close
 * and tv_sure debounced click listeners that both call target.onClick. unbind nulls every field
 * the constructor set, detaches both listeners and clears target, so it can succeed only once per
 * binding.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.tableview.TableRowView;

public class SignInAffirmActivityNew_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is what makes a second
     * unbind call fail.
     */
    public SignInAffirmActivityNew target;

    /**
     * The two clickable views are kept here, apart from the activity's fields, so unbind can
     * remove their listeners after it has already nulled mTvClose and mTvSure.
     */
    public View closeView;
    public View sureView;

    public SignInAffirmActivityNew_ViewBinding(final SignInAffirmActivityNew target, View source) {
        this.target = target;


        // Every lookup is required, so a layout lacking any of these ids fails here in the
        // constructor instead of with a null field later.
        target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
        target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
        target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
        target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
        target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
        target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
        target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
        target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
        target.mrvSendPrice = Utils.findRequiredViewAsType(source, R.id.mrv_send_price, "field 'mrvSendPrice'", MyInputRowView.class);
        target.mrvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.mrv_goods_weight, "field 'mrvGoodsWeight'", MyInputRowView.class);
        target.mrvSendAllprice = Utils.findRequiredViewAsType(source, R.id.mrv_send_allprice, "field 'mrvSendAllprice'", MyInputRowView.class);
        target.mrvDriverPrice = Utils.findRequiredViewAsType(source, R.id.mrv_driver_price, "field 'mrvDriverPrice'", MyInputRowView.class);
        target.mrvOtherPrice = Utils.findRequiredViewAsType(source, R.id.mrv_other_price, "field 'mrvOtherPrice'", MyInputRowView.class);
        // The rvCommentDetail field is filled from the irv_remark id, so the field name and the
        // layout id do not share a prefix; search by id when changing the layout.
        target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'rvCommentDetail'", MyInputRowView.class);
        target.mrvUnusualPrice = Utils.findRequiredViewAsType(source, R.id.mrv_unusual_price, "field 'mrvUnusualPrice'", MyInputRowView.class);
        target.mrvGoodsName = Utils.findRequiredViewAsType(source, R.id.mrv_goods_name, "field 'mrvGoodsName'", MyInputRowView.class);
        target.mrvQuotaWeight = Utils.findRequiredViewAsType(source, R.id.mrv_quota_weight, "field 'mrvQuotaWeight'", MyInputRowView.class);
        target.mrvPickupWeight = Utils.findRequiredViewAsType(source, R.id.mrv_pickup_weight, "field 'mrvPickupWeight'", MyInputRowView.class);
        target.mrvSigninWeight = Utils.findRequiredViewAsType(source, R.id.mrv_signin_weight, "field 'mrvSigninWeight'", MyInputRowView.class);
        target.rvLosstypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_losstype_detail, "field 'rvLosstypeDetail'", TableRowView.class);
        target.rvRisetypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_risetype_detail, "field 'rvRisetypeDetail'", TableRowView.class);
        target.rvAllowlosepriceDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowloseprice_detail, "field 'rvAllowlosepriceDetail'", TableRowView.class);
        target.rvAllowrisepriceDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowriseprice_detail, "field 'rvAllowrisepriceDetail'", TableRowView.class);
        target.rvLosepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_losepayment_detail, "field 'rvLosepaymentDetail'", TableRowView.class);
        target.rvRisepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_risepayment_detail, "field 'rvRisepaymentDetail'", TableRowView.class);
        target.rvAccountMoney = Utils.findRequiredViewAsType(source, R.id.rv_account_money, "field 'rvAccountMoney'", TableRowView.class);
        target.rvAccountRule = Utils.findRequiredViewAsType(source, R.id.rv_account_rule, "field 'rvAccountRule'", TableRowView.class);
        target.rvDebitOther = Utils.findRequiredViewAsType(source, R.id.rv_debit_other, "field 'rvDebitOther'", TableRowView.class);
        // Two separate RecyclerViews, rlv_image and rlv_image2, go into rlvImage and rlvImage2.
        target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);
        target.rlvImage2 = Utils.findRequiredViewAsType(source, R.id.rlv_image2, "field 'rlvImage2'", RecyclerView.class);
        // The id is trv_finance_checkmessage while the field is trvFinanceMess.
        target.trvFinanceMess = Utils.findRequiredViewAsType(source, R.id.trv_finance_checkmessage, "field 'trvFinanceMess'", TableRowView.class);


        View view1;
        // The view is fetched as a plain View first because it is needed twice: cast to TextView
        // for the field, and kept untyped in closeView for the listener. The description names
        // both the field and onClick, so an error for a missing view reports both uses.
        view1 = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onClick'");
        target.mTvClose = Utils.castView(view1, R.id.tv_close, "field 'mTvClose'", TextView.class);
        closeView = view1;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap does not call onClick twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same target.onClick, and the clicked view passed in is the
                // only thing here that tells them apart.
                target.onClick(v);
            }
        });

        View view2;
        // Same pattern as tv_close: one lookup feeds the mTvSure field, sureView and the listener.
        view2 = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = Utils.castView(view2, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        sureView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mRecyclerView is bound after the buttons and is checked as a ScrollRecycleView, not a
        // plain RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_timenode, "field 'mRecyclerView'", ScrollRecycleView.class);

    }

    @Override
    public void unbind() {

        // Copies target to a local so the fields can still be cleared after this.target is set to
        // null.
        SignInAffirmActivityNew target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbind.
        target.tvInfoSend = null;
        target.tvAddrSend = null;
        target.tvInfoEnd = null;
        target.tvAddrEnd = null;
        target.srvPlanNo = null;
        target.srvOrderNo = null;
        target.srvCarcood = null;
        target.srvDriverName = null;
        target.mrvSendPrice = null;
        target.mrvGoodsWeight = null;
        target.mrvSendAllprice = null;
        target.mrvDriverPrice = null;
        target.mrvOtherPrice = null;
        target.rvCommentDetail = null;
        target.mrvUnusualPrice = null;
        target.mrvGoodsName = null;
        target.mrvQuotaWeight = null;
        target.mrvPickupWeight = null;
        target.mrvSigninWeight = null;
        target.rvLosstypeDetail = null;
        target.rvRisetypeDetail = null;
        target.rvAllowlosepriceDetail = null;
        target.rvAllowrisepriceDetail = null;
        target.rvLosepaymentDetail = null;
        target.rvRisepaymentDetail = null;
        target.rvAccountMoney = null;
        target.rvAccountRule = null;
        target.rvDebitOther = null;
        target.rlvImage = null;
        target.rlvImage2 = null;
        target.trvFinanceMess = null;
        target.mTvClose = null;
        target.mTvSure = null;
        target.mRecyclerView = null;


        // The anonymous listeners capture the final target, so they are removed from the views to
        // drop that reference; closeView and sureView must still be non-null here.
        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
