/*
 * Connects the fields of a dispatch order row holder to views found by id in the row, checking
 * each view's class, and clears them on unbind. The constructor fills eighteen fields in one pass,
 * so the row layout must contain every one of these ids. unbind releases the holder once and then
 * nulls the text fields it lists.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MarqueeText;

import butterknife.internal.Utils;

public class DispatchOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DispatchOrderItemAdapter.ViewHolder target;

  /**
   * source is the row's root view, and each lookup searches it and its children. The first id that
   * is missing or of another class throws, which leaves the remaining fields unset.
   */
  public DispatchOrderItemAdapter$ViewHolder_ViewBinding(DispatchOrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrdernoItem = Utils.findRequiredViewAsType(source, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
    target.tvOrderstatueItem = Utils.findRequiredViewAsType(source, R.id.tv_orderstatue_item, "field 'tvOrderstatueItem'", TextView.class);
    target.rlOrderMessageItem = Utils.findRequiredViewAsType(source, R.id.rl_order_message_item, "field 'rlOrderMessageItem'", RelativeLayout.class);
    target.tvAddrStartItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
    target.ivAddressLineItem = Utils.findRequiredViewAsType(source, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
    target.tvAddrEndItem = Utils.findRequiredViewAsType(source, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
    target.tvPathName = Utils.findRequiredViewAsType(source, R.id.tv_path_name, "field 'tvPathName'", TextView.class);
    // These views are cast to the custom MarqueeText class, so a plain TextView with the same id
    // in the layout fails the check.
    target.tvPlannoValue = Utils.findRequiredViewAsType(source, R.id.tv_planno_value, "field 'tvPlannoValue'", MarqueeText.class);
    target.tvCarcoodValue = Utils.findRequiredViewAsType(source, R.id.tv_carcood_value, "field 'tvCarcoodValue'", MarqueeText.class);
    target.tvDrivernameValue = Utils.findRequiredViewAsType(source, R.id.tv_drivername_value, "field 'tvDrivernameValue'", MarqueeText.class);
    // The hint is an AlignedTextView while the value beside it is a MarqueeText, and the adapter
    // shows the pair only for status 3.
    target.tvCheckStateHint = Utils.findRequiredViewAsType(source, R.id.tv_checkstate_hint, "field 'tvCheckStateHint'", AlignedTextView.class);
    target.tvCheckStateValue = Utils.findRequiredViewAsType(source, R.id.tv_checkstate_value, "field 'tvCheckStateValue'", MarqueeText.class);
    target.tvSendtimeValue = Utils.findRequiredViewAsType(source, R.id.tv_sendtime_value, "field 'tvSendtimeValue'", MarqueeText.class);
    target.tvUnusualItem = Utils.findRequiredViewAsType(source, R.id.tv_unusual_item, "field 'tvUnusualItem'", TextView.class);
    target.tvCarPathItem = Utils.findRequiredViewAsType(source, R.id.tv_carpath_item, "field 'tvCarPathItem'", TextView.class);
    target.tvOrderdetailItem = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_item, "field 'tvOrderdetailItem'", TextView.class);
    target.tvOrdersureItem = Utils.findRequiredViewAsType(source, R.id.tv_ordersure_item, "field 'tvOrdersureItem'", TextView.class);
    // rlOrderdetail is the view whose id onClick tests for the detail callback.
    target.rlOrderdetail = Utils.findRequiredViewAsType(source, R.id.rl_orderdetail, "field 'rlOrderdetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DispatchOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the guard above and throws instead
    // of running twice.
    this.target = null;

    // Nulling the fields lets the holder stop pointing at the row's views after unbind.
    target.tvOrdernoItem = null;
    target.tvOrderstatueItem = null;
    target.tvAddrStartItem = null;
    target.tvAddrEndItem = null;
    target.tvPathName = null;
    target.tvPlannoValue = null;
    target.tvCarcoodValue = null;
    target.tvDrivernameValue = null;
    target.tvCheckStateHint = null;
    target.tvCheckStateValue = null;
    target.tvSendtimeValue = null;
    target.tvUnusualItem = null;
    target.tvCarPathItem = null;
    target.tvOrderdetailItem = null;
    target.tvOrdersureItem = null;
  }
}
