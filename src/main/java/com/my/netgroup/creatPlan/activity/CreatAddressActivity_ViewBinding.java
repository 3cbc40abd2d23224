package com.my.netgroup.creatPlan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CustomEditText;
import com.my.netgroup.common.view.EditTextPhone;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds the address screen's views and routes clicks on the region row, the clear button and the
 * next button to onViewClicked.
 */
public class CreatAddressActivity_ViewBinding implements Unbinder {
  public CreatAddressActivity target;

  public View citiesView;
  public View clearView;
  public View nextView;

  public CreatAddressActivity_ViewBinding(final CreatAddressActivity target, View source) {
    this.target = target;

    // The views found with c_2.b are bound without a click handler; the three found with c_2.a
    // also get onViewClicked attached.
    target.etPeopleAddress = c_2.b(source, R.id.et_people_address, "field 'etPeopleAddress'", CustomEditText.class);
    target.etPhonenumAddress = c_2.b(source, R.id.et_phonenum_address, "field 'etPhonenumAddress'", EditTextPhone.class);
    target.etIdNumber = c_2.b(source, R.id.et_idnumber_address, "field 'etIdNumber'", CustomEditText.class);
    // The same local view is reused for each clickable id and saved in its own field so unbinding
    // can detach its listener.
    View view;
    view = c_2.a(source, R.id.rl_cities_address, "field 'rlCitiesAddress' and method 'onViewClicked'");
    target.rlCitiesAddress = c_2.a(view, R.id.rl_cities_address, "field 'rlCitiesAddress'", RelativeLayout.class);
    citiesView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailaddressAddress = c_2.b(source, R.id.et_detailaddress_address, "field 'etDetailaddressAddress'", CustomEditText.class);
    view = c_2.a(source, R.id.cb_clear_address, "field 'cbClearAddress' and method 'onViewClicked'");
    target.cbClearAddress = c_2.a(view, R.id.cb_clear_address, "field 'cbClearAddress'", TextView.class);
    clearView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCitiesAddress = c_2.b(source, R.id.tv_cities_address, "field 'mCitiesAddress'", TextView.class);
    view = c_2.a(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = c_2.a(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.allGoodtypePlan = c_2.b(source, R.id.all_goodtype_plan, "field 'allGoodtypePlan'", LinearLayout.class);
  }

  /**
   * Unbinding is allowed only once: a second call finds target null and throws.
   */
  @Override
  public void a() {
    CreatAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // rlCitiesAddress, cbClearAddress and allGoodtypePlan are not nulled here, so the activity
    // keeps those view references.
    target.etPeopleAddress = null;
    target.etPhonenumAddress = null;
    target.etIdNumber = null;
    target.etDetailaddressAddress = null;
    target.mCitiesAddress = null;
    target.tvNext = null;

    // Listeners are detached before the view fields are dropped, so the anonymous handlers no
    // longer hold the cleared target.
    citiesView.setOnClickListener(null);
    citiesView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
