/*
 * Looks up the search box, car list and refresh layout by id in the given root view and stores
 * them in CarManageActivity's public fields; each lookup fails if its view is missing or has the
 * wrong type. unbind clears those fields.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.Utils;

public class CarManageActivity_ViewBinding implements Unbinder {
  public CarManageActivity target;

  public CarManageActivity_ViewBinding(CarManageActivity target, View source) {
    this.target = target;

    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarManageActivity target = this.target;
    // Unbinding works only once, because target is set to null first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditext = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
