/*
 * Connects AddDriverSureActivity's next button to its onClick through a debounced listener, and
 * removes that link again on unbind.
 */
package com.my.netgroup.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class AddDriverSureActivity_ViewBinding implements Unbinder {
  public AddDriverSureActivity target;

  public View viewNext;

  public AddDriverSureActivity_ViewBinding(final AddDriverSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_next, so a renamed button fails when the
    // screen is bound rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws. The target is dropped before the listener is removed, so the
    // binding stops referencing the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
