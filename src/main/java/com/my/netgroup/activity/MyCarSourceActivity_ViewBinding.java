/*
 * Fills MyCarSourceActivity's annotated view fields from the inflated layout and clears them on
 * unbind. The constructor looks up each view by id and type and fails, naming the quoted field, if
 * one is missing. unbind may run once; a second call throws because target is already null.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.Utils;

public class MyCarSourceActivity_ViewBinding implements Unbinder {
  public MyCarSourceActivity target;

  public MyCarSourceActivity_ViewBinding(MyCarSourceActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_srl, "field 'mFrameLayout'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCarSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind hits the check
    // above.
    this.target = null;

    target.tabLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
