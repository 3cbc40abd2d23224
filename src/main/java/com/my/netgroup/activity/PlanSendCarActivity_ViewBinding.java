/*
 * Connects the views in the dispatch screen's layout to PlanSendCarActivity: the constructor finds
 * each view by id, stores it in the activity's public field, and routes clicks on the car row,
 * driver row and confirm button to onClickE. unbind reverses this, clearing the fields and
 * detaching the three click listeners so the layout no longer points back at the activity.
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
import com.my.netgroup.common.view.tableview.TableCarCoodView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.common.view.tableview.TitleRowEditView;

public class PlanSendCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public PlanSendCarActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View carSelectView;
  public View driverSelectView;
  public View sureView;

  /**
   * source is the root view to search; every lookup here is required, so a layout missing any id
   * fails at construction.
   */
  public PlanSendCarActivity_ViewBinding(final PlanSendCarActivity target, View source) {
    this.target = target;

    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.irvSendweight = Utils.findRequiredViewAsType(source, R.id.irv_sendweight, "field 'irvSendweight'", MyInputRowView.class);
    target.irvRemark = Utils.findRequiredViewAsType(source, R.id.irv_remark, "field 'irvRemark'", MyInputRowView.class);
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.tre_car_select, "field 'treCarSelect' and method 'onClickE'");
    // castView checks the found view against the field's type before the assignment.
    target.treCarSelect = Utils.castView(view, R.id.tre_car_select, "field 'treCarSelect'", TitleRowEditView.class);
    carSelectView = view;
    // Butter Knife's DebouncingOnClickListener drops a second click posted in the same frame
    // before onClickE, which has its own double-click check, is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickE(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tre_driver_select, "field 'treDriverSelect' and method 'onClickE'");
    target.treDriverSelect = Utils.castView(view, R.id.tre_driver_select, "field 'treDriverSelect'", TitleRowEditView.class);
    driverSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickE(view);
      }
    });
    target.rvPayMentDetail = Utils.findRequiredViewAsType(source, R.id.rv_payment_detail, "field 'rvPayMentDetail'", TableRowView.class);
    target.tcvBankSelect = Utils.findRequiredViewAsType(source, R.id.tcv_bank_select, "field 'tcvBankSelect'", TableCarCoodView.class);
    target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClickE'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickE(view);
      }
    });
  }

  @Override
  public void unbind() {
    PlanSendCarActivity target = this.target;
    // A second unbind is rejected with an exception rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.tvAllMoney = null;
    target.irvSendweight = null;
    target.irvRemark = null;
    target.treCarSelect = null;
    target.treDriverSelect = null;
    target.rvPayMentDetail = null;
    target.tcvBankSelect = null;
    target.mGoodsMsg = null;
    target.mTvSure = null;

    // Listeners are removed after the fields are cleared so the views no longer call into the
    // released activity.
    carSelectView.setOnClickListener(null);
    carSelectView = null;
    driverSelectView.setOnClickListener(null);
    driverSelectView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
