/*
 * Fills SendAddressListFragment's RecyclerView and refresh layout fields from views found under a
 * given root, and nulls both again on unbind.
 */
package com.my.netgroup.creatPlan.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.Utils;

public class SendAddressListFragment_ViewBinding implements Unbinder {
  public SendAddressListFragment target;

  public SendAddressListFragment_ViewBinding(SendAddressListFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the root has no such id or the view is of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rev_addresslist, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_attention, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendAddressListFragment target = this.target;
    // Calling unbind twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
