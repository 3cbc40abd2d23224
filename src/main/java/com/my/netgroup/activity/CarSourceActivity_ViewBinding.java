package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds CarSourceActivity's views and sends clicks on the four filter views to its onClick.
 */
public class CarSourceActivity_ViewBinding implements Unbinder {
  public CarSourceActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  public View carTypeView;
  public View carLongView;
  public View loadWeightView;
  public View addressView;

  public CarSourceActivity_ViewBinding(final CarSourceActivity target, View source) {
    this.target = target;

    View view;
    // Each filter view must exist in the layout; c_2.a is given a message naming the field and the
    // onClick method.
    view = c_2.a(source, R.id.tv_car_type, "field 'mTvCartype' and method 'onClick'");
    target.mTvCartype = c_2.a(view, R.id.tv_car_type, "field 'mTvCartype'", TextView.class);
    carTypeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.a(source, R.id.tv_car_long, "field 'mTvCarLong' and method 'onClick'");
    target.mTvCarLong = c_2.a(view, R.id.tv_car_long, "field 'mTvCarLong'", TextView.class);
    carLongView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.a(source, R.id.tv_load_weight, "field 'mTvLoadWeight' and method 'onClick'");
    target.mTvLoadWeight = c_2.a(view, R.id.tv_load_weight, "field 'mTvLoadWeight'", TextView.class);
    loadWeightView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.a(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = c_2.a(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = c_2.b(source, R.id.rlv_car, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = c_2.b(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarSourceActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // mTvCarLong and mTvLoadWeight are not nulled here, though their listeners are removed below.
    target.mTvCartype = null;
    target.mTvAddress = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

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
