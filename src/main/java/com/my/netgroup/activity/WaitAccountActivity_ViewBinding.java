/*
 * Binds WaitAccountActivity's search box, tab layout, list and refresh layout from the inflated
 * view by id, and fails at bind time if any of them is missing or has another type. unbind clears
 * those fields and may run only once; a second call throws.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.Utils;

public class WaitAccountActivity_ViewBinding implements Unbinder {
  public WaitAccountActivity target;

  public WaitAccountActivity_ViewBinding(WaitAccountActivity target, View source) {
    this.target = target;

    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_dispatch, "field 'tabLayout'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The saved target is read and cleared before its fields are nulled, so a repeated call finds
    // a null target.
    WaitAccountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.searchEditext = null;
    target.tabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
