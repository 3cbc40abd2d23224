/*
 * Binds BankCardFragment's list, add-card icon and refresh layout from the inflated view, and
 * wires the add-card click to open the add-card screen with the fragment's userInfo. unbind nulls
 * those fields and removes the listener, and it can run only once.
 */
package com.my.netgroup.fragment.attestation;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.activity.BankCardAddActivity;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankCardFragment_ViewBinding implements Unbinder {
  public BankCardFragment target;

  public View addBankView;

  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_bank, "field 'ivAddBank' and method 'onViewClicked'");
    target.ivAddBank = Utils.castView(view, R.id.iv_add_bank, "field 'ivAddBank'", ImageView.class);
    addBankView = view;
    // DebouncingOnClickListener filters rapid repeat taps. The click passes target.userInfo as it
    // is at that moment, which is null if onData has not run yet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        switch (clicked.getId()) {
          case R.id.iv_add_bank:
            BankCardAddActivity.startAddBankCardForDriver(target.getActivity(), target.userInfo); //添加银行卡
            break;
        }
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BankCardFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivAddBank = null;
    target.mRefreshLayout = null;

    // Removing the listener drops its reference to target.
    addBankView.setOnClickListener(null);
    addBankView = null;
  }
}
