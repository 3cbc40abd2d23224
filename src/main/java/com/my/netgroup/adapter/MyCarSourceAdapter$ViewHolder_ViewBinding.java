/*
 * Connects a MyCarSourceAdapter.ViewHolder to the views of one inflated row and later releases
 * them. The constructor looks up each view in the row by resource id and stores it in the matching
 * holder field, so binding must happen before any field is read. unbind then drops the holder and
 * clears fields, and it may run only once per binding.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class MyCarSourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which also marks the binding as cleared.
   */
  public MyCarSourceAdapter.ViewHolder target;

  public MyCarSourceAdapter$ViewHolder_ViewBinding(MyCarSourceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts to the given class. A missing id
    // or wrong type makes ButterKnife throw an IllegalStateException whose message names the
    // quoted field, so every id here must exist in the row layout.
    target.tvCarcood = Utils.findRequiredViewAsType(source, R.id.tv_carcood_layout, "field 'tvCarcood'", TextView.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype_layout, "field 'tvCartype'", TextView.class);
    target.tvCarweight = Utils.findRequiredViewAsType(source, R.id.tv_carweight_layout, "field 'tvCarweight'", TextView.class);
    target.tvCarlong = Utils.findRequiredViewAsType(source, R.id.tv_carlong_layout, "field 'tvCarlong'", TextView.class);
    target.llCarmessageLayout = Utils.findRequiredViewAsType(source, R.id.ll_carmessage_layout, "field 'llCarmessageLayout'", LinearLayout.class);
    // Uses the untyped lookup because the field is a plain View and needs no cast.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1_layout, "field 'viewLine1'");
    target.tvPathH = Utils.findRequiredViewAsType(source, R.id.tv_path_h, "field 'tvPathH'", TextView.class);
    target.tvPathValue = Utils.findRequiredViewAsType(source, R.id.tv_path_value, "field 'tvPathValue'", TextView.class);
    target.tvPathValue2 = Utils.findRequiredViewAsType(source, R.id.tv_path_value2, "field 'tvPathValue2'", TextView.class);
    target.tvContactH = Utils.findRequiredViewAsType(source, R.id.tv_contact_h, "field 'tvContactH'", TextView.class);
    target.tvContactValue = Utils.findRequiredViewAsType(source, R.id.tv_contact_value, "field 'tvContactValue'", TextView.class);
    target.tvPublicTimeH = Utils.findRequiredViewAsType(source, R.id.tv_public_time_h, "field 'tvPublicTimeH'", TextView.class);
    target.tvPublicTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_public_time_value, "field 'tvPublicTimeValue'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCarSourceAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check with a null target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields listed below are nulled; the other holder fields keep their view references.
    target.tvCarcood = null;
    target.tvCartype = null;
    target.tvCarweight = null;
    target.tvCarlong = null;
    target.tvPathValue = null;
    target.tvPathValue2 = null;
    target.tvContactValue = null;
    target.tvPublicTimeValue = null;
    target.tvDelete = null;
    target.tvButton = null;
    target.rl = null;
  }
}
