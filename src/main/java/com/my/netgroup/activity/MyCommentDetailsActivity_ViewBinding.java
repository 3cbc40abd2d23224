/*
 * Binds MyCommentDetailsActivity's eight views by id when the screen is created, among them the
 * StarBar and the image RecyclerView. findRequiredViewAsType fails with an error when a view is
 * missing or has another type. unbind sets each bound field back to null.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.StarBar;

public class MyCommentDetailsActivity_ViewBinding implements Unbinder {
  public MyCommentDetailsActivity target;

  /**
   * source is the view tree searched by id; each view found is written straight into the matching
   * public field of target.
   */
  public MyCommentDetailsActivity_ViewBinding(MyCommentDetailsActivity target, View source) {
    this.target = target;

    target.location = Utils.findRequiredViewAsType(source, R.id.tv_comment_location, "field 'location'", TextView.class);
    target.commentUser = Utils.findRequiredViewAsType(source, R.id.tv_comment_user, "field 'commentUser'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'commentTime'", TextView.class);
    target.commentOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_order_no, "field 'commentOrderNo'", TextView.class);
    target.commentBillNo = Utils.findRequiredViewAsType(source, R.id.tv_comment_bill_no, "field 'commentBillNo'", TextView.class);
    target.sbSatisfiedStar = Utils.findRequiredViewAsType(source, R.id.sb_satisfied_star, "field 'sbSatisfiedStar'", StarBar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.rvCommentImage = Utils.findRequiredViewAsType(source, R.id.rv_comment_image, "field 'rvCommentImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCommentDetailsActivity target = this.target;
    // this.target is set to null just after this check, so unbind works only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls leave the activity's fields empty, so any later use of them after unbind meets
    // null.
    target.location = null;
    target.commentUser = null;
    target.commentTime = null;
    target.commentOrderNo = null;
    target.commentBillNo = null;
    target.sbSatisfiedStar = null;
    target.etComment = null;
    target.rvCommentImage = null;
  }
}
