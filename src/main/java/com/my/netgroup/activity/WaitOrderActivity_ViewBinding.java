/*
 * Connects WaitOrderActivity's bound fields to the views in its inflated layout and routes the
 * close and confirm clicks to its onClick. The constructor looks up every view by id through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type. Two
 * fields keep the clickable views so that unbind can detach their listeners later. unbind clears
 * the activity's view fields and the listeners, and may run only once per binding.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.showview.MyInputRowView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

public class WaitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  public WaitOrderActivity target;

  /**
   * Holds the tv_close view so unbind can remove its click listener.
   */
  public View view2131231038;

  /**
   * Holds the tv_sure view so unbind can remove its click listener.
   */
  public View view2131231091;

  public WaitOrderActivity_ViewBinding(final WaitOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source, or a click source only.
    View view;
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
    target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
    target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
    target.srvApplyTime = Utils.findRequiredViewAsType(source, R.id.srv_apply_time, "field 'srvApplyTime'", MyShowRowView.class);
    target.trvPayment = Utils.findRequiredViewAsType(source, R.id.rv_payment_wait, "field 'trvPayment'", TableRowView.class);
    target.rvSendWeight = Utils.findRequiredViewAsType(source, R.id.irv_sendweight, "field 'rvSendWeight'", MyInputRowView.class);
    target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'rvCommentDetail'", MyInputRowView.class);
    // tv_close is both a field and a click target, so it is found once, then cast for the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131231038 = view;
    // ButterKnife's debouncing listener drops extra clicks until it re-enables itself on the main
    // thread, so a fast double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    // tv_sure has only a click binding and no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitOrderActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the layout after unbinding.
    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.srvOrderNo = null;
    target.srvCarcood = null;
    target.srvDriverName = null;
    target.srvApplyTime = null;
    target.trvPayment = null;
    target.rvSendWeight = null;
    target.rvCommentDetail = null;
    target.mGoodsMsg = null;

    // The listeners capture target, so they are detached as well as dropped.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
