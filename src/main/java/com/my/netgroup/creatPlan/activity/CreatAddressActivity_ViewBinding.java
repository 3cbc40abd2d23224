/*
 * Binds CreatAddressActivity's fields to views found by id in the inflated layout. Clicks on the
 * area row, the clear button and the next button are routed to onViewClicked. unbind releases
 * those views and listeners, and it may be called only once per binding.
 */
package com.my.netgroup.creatPlan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CustomEditText;
import com.my.netgroup.common.view.EditTextPhone;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreatAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public CreatAddressActivity target;

  /**
   * These three views are kept so unbind can remove the click listeners it attached.
   */
  public View citiesView;
  public View clearView;
  public View nextView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, so a layout
   * mismatch fails here at bind time rather than at the first use.
   */
  public CreatAddressActivity_ViewBinding(final CreatAddressActivity target, View source) {
    this.target = target;

    // The views found with findRequiredViewAsType are bound without a click handler; the three
    // found with findRequiredView also get onViewClicked attached.
    target.etPeopleAddress = Utils.findRequiredViewAsType(source, R.id.et_people_address, "field 'etPeopleAddress'", CustomEditText.class);
    target.etPhonenumAddress = Utils.findRequiredViewAsType(source, R.id.et_phonenum_address, "field 'etPhonenumAddress'", EditTextPhone.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber_address, "field 'etIdNumber'", CustomEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_cities_address, "field 'rlCitiesAddress' and method 'onViewClicked'");
    target.rlCitiesAddress = Utils.castView(view, R.id.rl_cities_address, "field 'rlCitiesAddress'", RelativeLayout.class);
    citiesView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailaddressAddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress_address, "field 'etDetailaddressAddress'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.cb_clear_address, "field 'cbClearAddress' and method 'onViewClicked'");
    target.cbClearAddress = Utils.castView(view, R.id.cb_clear_address, "field 'cbClearAddress'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCitiesAddress = Utils.findRequiredViewAsType(source, R.id.tv_cities_address, "field 'mCitiesAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allGoodtypePlan = Utils.findRequiredViewAsType(source, R.id.all_goodtype_plan, "field 'allGoodtypePlan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreatAddressActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPeopleAddress = null;
    target.etPhonenumAddress = null;
    target.etIdNumber = null;
    target.etDetailaddressAddress = null;
    target.mCitiesAddress = null;
    target.tvNext = null;

    // Removing the listeners drops their references to the activity through target.
    citiesView.setOnClickListener(null);
    citiesView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
