/*
 * Fills the thirteen view fields of a GoodsAdapter.ViewHolder from its inflated goods item and
 * releases them again. The constructor looks up each view by resource id and casts it to its field
 * type: twelve TextViews and the LinearLayout used for calling. ButterKnife.bind in the holder's
 * constructor finds this class by name and runs it. unbind first nulls its own target reference
 * and then nulls each of the thirteen fields set in the constructor. A second call finds the
 * target already null and throws IllegalStateException.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;

import butterknife.internal.Utils;

public class GoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind clears it and checks it for null to reject a repeated
     * call.
     */
    public GoodsAdapter.ViewHolder target;

    public GoodsAdapter$ViewHolder_ViewBinding(GoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has another type; the quoted field
        // name appears in that error message.
        target.tvGroupName = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvStartProvince = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_start_province, "field 'tvStartProvince'", TextView.class);
        target.tvStartCity = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
        target.tvEndProvince = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_end_province, "field 'tvEndProvince'", TextView.class);
        target.tvEndCity = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
        target.tvGoodsName = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvTotalWeight = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
        target.tvSurplusWeight = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_surplus_weight, "field 'tvSurplusWeight'", TextView.class);
        // mCallPhone is the clickable phone row, while tvTelphoneNum below holds the number text
        // shown inside it.
        target.mCallPhone = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'mCallPhone'", LinearLayout.class);
        target.tvTelphoneNum = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_telphone_num, "field 'tvTelphoneNum'", TextView.class);
        target.tvSendPrice = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
        target.tvPublicTime = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
        target.tvRobBill = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_rob_bill, "field 'tvRobBill'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsAdapter.ViewHolder target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // The holder fields are cleared in the same order in which the constructor set them.
            target.tvGroupName = null;
            target.tvStartProvince = null;
            target.tvStartCity = null;
            target.tvEndProvince = null;
            target.tvEndCity = null;
            target.tvGoodsName = null;
            target.tvTotalWeight = null;
            target.tvSurplusWeight = null;
            target.mCallPhone = null;
            target.tvTelphoneNum = null;
            target.tvSendPrice = null;
            target.tvPublicTime = null;
            target.tvRobBill = null;
        }
    }
}
