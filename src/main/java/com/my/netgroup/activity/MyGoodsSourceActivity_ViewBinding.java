/*
 * Binds MyGoodsSourceActivity's RecyclerView and refresh layout fields to the views with ids rlv
 * and srf under the given root view. Butterknife's findRequiredViewAsType fails if either view is
 * missing or has a different type. unbind clears the fields again.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

public class MyGoodsSourceActivity_ViewBinding implements Unbinder {
  public MyGoodsSourceActivity target;

  public MyGoodsSourceActivity_ViewBinding(MyGoodsSourceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodsSourceActivity target = this.target;
    // A second unbind throws, because the target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
