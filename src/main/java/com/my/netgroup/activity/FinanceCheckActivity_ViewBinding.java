/*
 * Connects FinanceCheckActivity's annotated fields to views in its inflated layout and sends
 * clicks on both address labels to onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinanceCheckActivity_ViewBinding implements Unbinder {
  private FinanceCheckActivity target;

  private View tvFromeView;

  private View tvToView;

  public FinanceCheckActivity_ViewBinding(final FinanceCheckActivity target, View source) {
    this.target = target;

    View view;
    target.searchEditext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'searchEditext'", GraySquareEditext.class);
    view = Utils.findRequiredView(source, R.id.tv_frome, "field 'tvFrome' and method 'onViewClicked'");
    target.tvFrome = Utils.castView(view, R.id.tv_frome, "field 'tvFrome'", TextView.class);
    tvFromeView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to, "field 'tvTo' and method 'onViewClicked'");
    target.tvTo = Utils.castView(view, R.id.tv_to, "field 'tvTo'", TextView.class);
    tvToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'mRefreshLayout'", MySmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FinanceCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at the null check
    // instead of touching released views.
    this.target = null;

    target.searchEditext = null;
    target.tvFrome = null;
    target.tvTo = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners stops taps from calling into the released activity.
    tvFromeView.setOnClickListener(null);
    tvFromeView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
  }
}
