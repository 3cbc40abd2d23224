/*
 * Binds CarSourceActivity's four filter TextViews, its list and its refresh layout from a root
 * view, and sends clicks on each filter view to target.onClick. Each clickable view is also kept
 * in its own field. That lets unbind remove the listeners after clearing the activity's fields,
 * and unbind can run only once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarSourceActivity_ViewBinding implements Unbinder {
  public CarSourceActivity target;

  /**
   * Held only so unbind can detach their click listeners.
   */
  public View carTypeView;
  public View carLongView;
  public View loadWeightView;
  public View addressView;

  public CarSourceActivity_ViewBinding(final CarSourceActivity target, View source) {
    this.target = target;

    View view;
    // Each filter view must exist in the layout; findRequiredView is given a message naming the
    // field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'mTvCartype' and method 'onClick'");
    // castView checks that the found view really is a TextView before it is stored in the
    // activity.
    target.mTvCartype = Utils.castView(view, R.id.tv_car_type, "field 'mTvCartype'", TextView.class);
    carTypeView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated clicks before passing the view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_long, "field 'mTvCarLong' and method 'onClick'");
    target.mTvCarLong = Utils.castView(view, R.id.tv_car_long, "field 'mTvCarLong'", TextView.class);
    carLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_weight, "field 'mTvLoadWeight' and method 'onClick'");
    target.mTvLoadWeight = Utils.castView(view, R.id.tv_load_weight, "field 'mTvLoadWeight'", TextView.class);
    loadWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout have no click handling, so no view fields are kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarSourceActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCartype = null;
    target.mTvAddress = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the references from the views to the anonymous listeners, which
    // capture the activity.
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    carLongView.setOnClickListener(null);
    carLongView = null;
    loadWeightView.setOnClickListener(null);
    loadWeightView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
