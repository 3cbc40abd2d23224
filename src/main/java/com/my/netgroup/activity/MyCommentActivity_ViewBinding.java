/*
 * Fills MyCommentActivity's list, refresh layout and tab bar fields from the inflated layout by id
 * and type, failing with the quoted field name if a view is missing. unbind clears the three
 * fields once; a second call throws because target is already null.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.Utils;

public class MyCommentActivity_ViewBinding implements Unbinder {
  public MyCommentActivity target;

  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;
  }
}
