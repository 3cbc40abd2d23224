/*
 * Binds a MyCommentAdapter.ViewHolder to the views of one comment row. The constructor finds each
 * view by id and casts it, and it throws an IllegalStateException naming the field when an id is
 * absent or of another type. unbind clears the holder reference and some of its fields; a second
 * call throws.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CircleImage;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyCommentAdapter.ViewHolder target;

  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImage.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.billNo = Utils.findRequiredViewAsType(source, R.id.bill_no, "field 'billNo'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvBg and ivHeader are not among the cleared fields and keep their references.
    target.carNo = null;
    target.time = null;
    target.billNo = null;
    target.details = null;
    target.rl = null;
  }
}
