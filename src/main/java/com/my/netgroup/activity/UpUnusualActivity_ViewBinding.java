/*
 * Connects UpUnusualActivity to its inflated layout. The constructor looks up each annotated view
 * in source by id and writes it into the activity's fields, then routes taps on tv_sure to the
 * activity's onClick. unbind reverses this by clearing the fields and the click listener, and it
 * may be called only once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableCarCoodView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpUnusualActivity_ViewBinding implements Unbinder {
  public UpUnusualActivity target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  public View sureView;

  public UpUnusualActivity_ViewBinding(final UpUnusualActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout mismatch shows up at bind time.
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
    target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
    target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
    target.srvApplyTime = Utils.findRequiredViewAsType(source, R.id.srv_apply_time, "field 'srvApplyTime'", MyShowRowView.class);
    target.tcvBankSelect = Utils.findRequiredViewAsType(source, R.id.tcv_bank_select, "field 'tcvBankSelect'", TableCarCoodView.class);
    target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'rvCommentDetail'", MyInputRowView.class);
    target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // first one, so a quick double tap opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpUnusualActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because target is cleared on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.srvOrderNo = null;
    target.srvCarcood = null;
    target.srvDriverName = null;
    target.srvApplyTime = null;
    target.tcvBankSelect = null;
    target.rvCommentDetail = null;
    target.mGoodsMsg = null;

    // Detaching the listener stops later taps from reaching the unbound activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
