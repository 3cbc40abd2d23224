/*
 * Binds PlanManagerActivity's four views by id into its public fields, and unbind clears them
 * again; no click listeners are set here.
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

public class PlanManagerActivity_ViewBinding implements Unbinder {
  public PlanManagerActivity target;

  /**
   * Each lookup fails at once if the id is missing or the view has the wrong type.
   */
  public PlanManagerActivity_ViewBinding(PlanManagerActivity target, View source) {
    this.target = target;

    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Throws on a second call; afterwards the activity's bound fields are null.
   */
  @Override
  public void unbind() {
    PlanManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditext = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tabLayout = null;
  }
}
