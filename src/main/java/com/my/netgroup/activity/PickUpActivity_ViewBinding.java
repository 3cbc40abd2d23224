/*
 * Binds PickUpActivity to its inflated layout: the constructor finds each view by id and stores it
 * in the activity's public fields, and it routes taps on the confirm and locate buttons to the
 * activity's single onClick. unbind reverses this. It clears the fields and detaches both
 * listeners, and it can run only once per binding.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.AlignedTextView;
import com.my.netgroup.common.view.MyEditText;
import com.my.netgroup.common.view.showview.MyShowRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PickUpActivity_ViewBinding implements Unbinder {
  public PickUpActivity target;

  /**
   * Kept so unbind can detach the click listener it set; the same applies to locationView.
   */
  public View sureView;

  public View locationView;

  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.tvAddressTableH = Utils.findRequiredViewAsType(source, R.id.tv_address_table_h, "field 'tvAddressTableH'", AlignedTextView.class);
    target.tvAddressTable = Utils.findRequiredViewAsType(source, R.id.tv_address_table, "field 'tvAddressTable'", MyEditText.class);
    target.tvPickupTitle = Utils.findRequiredViewAsType(source, R.id.tv_pickup_title, "field 'tvPickupTitle'", TextView.class);
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);
    target.tvTitleTable = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitleTable'", AlignedTextView.class);
    target.tvValueTable = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValueTable'", MyEditText.class);
    target.rlBillLayout = Utils.findRequiredViewAsType(source, R.id.rl_bill_layout, "field 'rlBillLayout'", RelativeLayout.class);
    target.etBillNum = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'etBillNum'", MyEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    // Both buttons forward to the same onClick, which switches on the view id; the debouncing
    // listener drops rapid repeat taps, so a double tap on confirm does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "method 'onClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws instead of clearing the fields again;
   * afterwards every bound field in the activity is null and must not be used.
   */
  @Override
  public void unbind() {
    PickUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.tvAddressTableH = null;
    target.tvAddressTable = null;
    target.tvPickupTitle = null;
    target.rlvImage = null;
    target.tvTitleTable = null;
    target.tvValueTable = null;
    target.rlBillLayout = null;
    target.etBillNum = null;

    sureView.setOnClickListener(null);
    sureView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
