/*
 * Binds BankCardAddActivity's form views from the layout and routes clicks on the bank label, the
 * add button and the scan icon to onViewClicked. The bank label and the add button are each stored
 * on the activity and also given a listener, so one lookup serves both roles. The scan icon only
 * gets a listener. unbind removes all three listeners and clears five of the activity's fields.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CustomEditText;
import com.my.netgroup.common.view.EditTextPhone;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  public BankCardAddActivity target;

  /**
   * Held so that unbind can remove the listeners. Each refers to a view found during construction.
   */
  public View viewBelongBank;

  public View viewAdd;

  public View viewScanBankNum;

  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.tvBankCardCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_code, "field 'tvBankCardCode'", TextView.class);
    target.etBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'etBankCardCode'", EditText.class);
    target.tvHavecardnameLayout = Utils.findRequiredViewAsType(source, R.id.tv_havecardname_layout, "field 'tvHavecardnameLayout'", TextView.class);
    target.etHavecardnameLayout = Utils.findRequiredViewAsType(source, R.id.et_havecardname_layout, "field 'etHavecardnameLayout'", CustomEditText.class);
    target.tvPersonnumberName = Utils.findRequiredViewAsType(source, R.id.tv_personnumber_name, "field 'tvPersonnumberName'", TextView.class);
    target.etPersonnumberLayout = Utils.findRequiredViewAsType(source, R.id.et_personnumber_layout, "field 'etPersonnumberLayout'", EditText.class);
    // Looked up once with a description naming both the field and the method, then cast to
    // TextView. An error therefore mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_belongbank_layout, "field 'mTvBelongBank' and method 'onViewClicked'");
    target.mTvBelongBank = Utils.castView(view, R.id.tv_belongbank_layout, "field 'mTvBelongBank'", TextView.class);
    viewBelongBank = view;
    // Clicks arriving before the debouncer re-enables on the main thread are dropped, which keeps
    // a fast double tap on a bound view to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankCardTel = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_tel, "field 'tvBankCardTel'", TextView.class);
    target.etBankCardTel = Utils.findRequiredViewAsType(source, R.id.et_bank_card_tel, "field 'etBankCardTel'", EditTextPhone.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bank_num, "method 'onViewClicked'");
    viewScanBankNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled. A
    // second call throws.
    BankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these five fields are reset. tvBankCardCode, btnAdd, llAll and the other label views
    // keep their references.
    target.etBankCardCode = null;
    target.etHavecardnameLayout = null;
    target.etPersonnumberLayout = null;
    target.mTvBelongBank = null;
    target.etBankCardTel = null;

    viewBelongBank.setOnClickListener(null);
    viewBelongBank = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewScanBankNum.setOnClickListener(null);
    viewScanBankNum = null;
  }
}
