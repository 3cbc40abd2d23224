/*
 * Binds MainActivity's frame layout, bottom radio group and dispatch button from the root view by
 * id, and fails if a required view is missing or has the wrong type. unbind drops the target link
 * and clears the radio group field; a second unbind throws IllegalStateException.
 */
package com.my.netgroup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.common.view.MyRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.bottomBarGg = Utils.findRequiredViewAsType(source, R.id.rg_bottom_bar, "field 'bottomBarGg'", RadioGroup.class);
    target.mDispatchButton = Utils.findRequiredViewAsType(source, R.id.tab_dispatch_bill, "field 'mDispatchButton'", MyRadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarGg = null;
  }
}
