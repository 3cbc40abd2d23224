/*
 * Connects an UnusualOrderAdapter.ViewHolder to the views of one inflated exception row.
 * ButterKnife.bind, called in the holder's constructor, finds this class from the holder's class
 * name and calls its constructor. The constructor finds each view by id under the row root and
 * stores it in the holder's public field, including the MarqueeText value views. unbind drops the
 * holder reference and nulls view fields, and a second call throws.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MarqueeText;

public class UnusualOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; its null state is what makes a second
     * unbind throw.
     */
    public UnusualOrderAdapter.ViewHolder target;

    /**
     * Each lookup throws an IllegalStateException if the id is missing from the row or names a
     * view of another class, so a layout mismatch shows as soon as the holder is created. The
     * quoted field name is used only in that message.
     */
    public UnusualOrderAdapter$ViewHolder_ViewBinding(UnusualOrderAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvOrdernoItem = Utils.findRequiredViewAsType(view, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
        viewHolder.tvOrderstatueItem = Utils.findRequiredViewAsType(view, R.id.tv_orderstatue_item, "field 'tvOrderstatueItem'", TextView.class);
        viewHolder.rlOrderMessageItem = Utils.findRequiredViewAsType(view, R.id.rl_order_message_item, "field 'rlOrderMessageItem'", RelativeLayout.class);
        viewHolder.tvAddrStartItem = Utils.findRequiredViewAsType(view, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
        viewHolder.ivAddressLineItem = Utils.findRequiredViewAsType(view, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
        viewHolder.tvAddrEndItem = Utils.findRequiredViewAsType(view, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
        viewHolder.dingweidian = Utils.findRequiredViewAsType(view, R.id.dingweidian, "field 'dingweidian'", TextView.class);
        viewHolder.tvPlannoValue = Utils.findRequiredViewAsType(view, R.id.tv_planno_value, "field 'tvPlannoValue'", MarqueeText.class);
        viewHolder.tvCarcoodValue = Utils.findRequiredViewAsType(view, R.id.tv_carcood_value, "field 'tvCarcoodValue'", MarqueeText.class);
        viewHolder.tvDrivernameValue = Utils.findRequiredViewAsType(view, R.id.tv_drivername_value, "field 'tvDrivernameValue'", MarqueeText.class);
        viewHolder.tvUnusualmessageValue = Utils.findRequiredViewAsType(view, R.id.tv_unusualmessage_value, "field 'tvUnusualmessageValue'", MarqueeText.class);
        viewHolder.tvRecoverItem = Utils.findRequiredViewAsType(view, R.id.tv_recover_item, "field 'tvRecoverItem'", TextView.class);
        viewHolder.tvSureunusualItem = Utils.findRequiredViewAsType(view, R.id.tv_sureunusual_item, "field 'tvSureunusualItem'", TextView.class);
        viewHolder.tvOrderdetailItem = Utils.findRequiredViewAsType(view, R.id.tv_orderdetail_item, "field 'tvOrderdetailItem'", TextView.class);
        viewHolder.rlOrderdetail = Utils.findRequiredViewAsType(view, R.id.rl_orderdetail, "field 'rlOrderdetail'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UnusualOrderAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // The target is cleared before the fields, so the binding counts as released even
            // though the holder object itself stays alive.
            this.target = null;
            viewHolder.tvOrdernoItem = null;
            viewHolder.tvOrderstatueItem = null;
            viewHolder.tvPlannoValue = null;
            viewHolder.tvCarcoodValue = null;
            viewHolder.tvDrivernameValue = null;
            viewHolder.tvUnusualmessageValue = null;
            viewHolder.tvRecoverItem = null;
            viewHolder.tvSureunusualItem = null;
            viewHolder.tvOrderdetailItem = null;
            return;
        }
        // Reached only when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
