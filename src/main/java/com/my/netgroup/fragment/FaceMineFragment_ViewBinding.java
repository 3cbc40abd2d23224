/*
 * Binds FaceMineFragment's layout. The constructor stores the three header TextViews and the debug
 * row in the fragment's fields and hooks seven clickable views to its onClick; unbind() clears
 * those fields and listeners. The debug row is both a field and a click target, so it is looked up
 * once, cast to PersonRowView and also kept in debugView. The other six click targets are kept
 * only in this binder, so unbind() can detach them.
 */
package com.my.netgroup.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.PersonRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaceMineFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by the first unbind(); the null check there depends on it.
   */
  public FaceMineFragment target;

  public View debugView;
  public View messageView;
  public View driverView;
  public View carView;
  public View unusualView;
  public View settingView;
  public View addressView;

  public FaceMineFragment_ViewBinding(final FaceMineFragment target, View source) {
    this.target = target;

    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupname_person, "field 'mGroupName'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name_person, "field 'mName'", TextView.class);
    target.mRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_person, "field 'mRoleName'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, and the description names both, so
    // a missing view reports the two uses together.
    view = Utils.findRequiredView(source, R.id.tv_debug, "field 'mDebug' and method 'onClick'");
    // The cast fails if the view found under tv_debug is not a PersonRowView.
    target.mDebug = Utils.castView(view, R.id.tv_debug, "field 'mDebug'", PersonRowView.class);
    // debugView keeps the reference so unbind() can remove its listener even after mDebug is cleared.
    debugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    messageView = Utils.findRequiredView(source, R.id.tv_message_person, "method 'onClick'");
    // Like the other five rows below, it forwards to the same onClick, which switches on
    // view.getId().
    messageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    driverView = Utils.findRequiredView(source, R.id.tv_driver_person, "method 'onClick'");
    driverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    carView = Utils.findRequiredView(source, R.id.tv_car_person, "method 'onClick'");
    carView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    unusualView = Utils.findRequiredView(source, R.id.tv_unusual_person, "method 'onClick'");
    unusualView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    settingView = Utils.findRequiredView(source, R.id.tv_setting_person, "method 'onClick'");
    settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    addressView = Utils.findRequiredView(source, R.id.tv_address_person, "method 'onClick'");
    addressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
  }

  @Override
  public void unbind() {
    FaceMineFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupName = null;
    target.mName = null;
    target.mRoleName = null;
    // Clearing mDebug does not detach its listener; that happens through debugView below.
    target.mDebug = null;

    debugView.setOnClickListener(null);
    debugView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    driverView.setOnClickListener(null);
    driverView = null;
    carView.setOnClickListener(null);
    carView = null;
    unusualView.setOnClickListener(null);
    unusualView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
