/*
 * Looks up AddDriverActivity's tab layout and view pager by id from the root view, and fails if
 * either is missing or has the wrong type. unbind drops the target reference and both fields;
 * calling it twice throws IllegalStateException.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;

public class AddDriverActivity_ViewBinding implements Unbinder {
  public AddDriverActivity target;

  public AddDriverActivity_ViewBinding(AddDriverActivity target, View source) {
    this.target = target;

    target.tlAuthentication = Utils.findRequiredViewAsType(source, R.id.tl_authentication, "field 'tlAuthentication'", TabLayout.class);
    target.vpAuthentication = Utils.findRequiredViewAsType(source, R.id.vp_authentication, "field 'vpAuthentication'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AddDriverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlAuthentication = null;
    target.vpAuthentication = null;
  }
}
