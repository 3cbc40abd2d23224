/*
 * Binds eighteen view fields of AssignCarActivity from the inflated layout and routes clicks on
 * the sure and add-payment-type views to its onClick. Any missing or wrongly typed view throws
 * while binding. unbind detaches both listeners and drops the binding's own references.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.tableview.TableCellsInputView;
import com.my.netgroup.common.view.tableview.TableRowView;

public class AssignCarActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  public AssignCarActivity target;

  /**
   * The click-only views are held by the binding itself, not by the activity, so that unbind can
   * remove the listeners installed on them.
   */
  public View viewSure;

  public View viewAddPaymentType;

  public AssignCarActivity_ViewBinding(final AssignCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A tv_info_send that is not a TextView
    // fails here, with an error that names the field.
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvTimeSend = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tvTimeSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.rvPlannumDetail = Utils.findRequiredViewAsType(source, R.id.rv_plannum_detail, "field 'rvPlannumDetail'", TableRowView.class);
    target.rvChildnumDetail = Utils.findRequiredViewAsType(source, R.id.rv_childnum_detail, "field 'rvChildnumDetail'", TableRowView.class);
    target.rvSendPriceDetail = Utils.findRequiredViewAsType(source, R.id.rv_sendprice_detail, "field 'rvSendPriceDetail'", TableRowView.class);
    target.rvLosstypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_losstype_detail, "field 'rvLosstypeDetail'", TableRowView.class);
    target.rvRisetypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_risetype_detail, "field 'rvRisetypeDetail'", TableRowView.class);
    target.rvAllowloseweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowloseweight_detail, "field 'rvAllowloseweightDetail'", TableRowView.class);
    target.rvAllowriseweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowriseweight_detail, "field 'rvAllowriseweightDetail'", TableRowView.class);
    target.rvLosepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_losepayment_detail, "field 'rvLosepaymentDetail'", TableRowView.class);
    target.rvRisepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_risepayment_detail, "field 'rvRisepaymentDetail'", TableRowView.class);
    target.tabGoodMessageView = Utils.findRequiredViewAsType(source, R.id.tab_goodsmessage_view, "field 'tabGoodMessageView'", TableCellsInputView.class);
    target.tabPayTypeView = Utils.findRequiredViewAsType(source, R.id.tab_paymenttype_view, "field 'tabPayTypeView'", TableCellsInputView.class);
    target.etCommentDetail = Utils.findRequiredViewAsType(source, R.id.et_comment_detail, "field 'etCommentDetail'", EditText.class);
    // If the id is absent, the description "method 'onClick'" is the text that appears in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    viewSure = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread. A fast double tap on sure therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_payment_type, "method 'onClick'");
    viewAddPaymentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable before the field is cleared, so its views can still
    // be reset below.
    AssignCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two table views are cleared on the activity. The other bound fields keep their
    // references.
    target.tabGoodMessageView = null;
    target.tabPayTypeView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewAddPaymentType.setOnClickListener(null);
    viewAddPaymentType = null;
  }
}
