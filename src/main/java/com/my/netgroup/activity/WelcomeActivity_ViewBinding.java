/*
 * Binds WelcomeActivity's jump field to the tv_jump view and routes its clicks to onClick through
 * a debouncing listener. unbind clears the field and the listener and throws if called twice.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity target;

  /**
   * Holds the tv_jump view so unbind can detach its click listener.
   */
  public View view2131231091;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves as both the jump field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'jump' and method 'onClick'");
    target.jump = Utils.castView(view, R.id.tv_jump, "field 'jump'", TextView.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jump = null;

    view2131231091.setOnClickListener(null);
    view2131231091 = null;
  }
}
