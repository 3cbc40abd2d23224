/*
 * Binds FinanceFragment's four views and routes two clickable rows to onViewClicked. The consume
 * row is both a field and a click target, so it is cast to PersonRowView and its view kept in
 * consumeView. unbind() nulls the fields, then removes both listeners.
 */
package com.my.netgroup.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.PersonRowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinanceFragment_ViewBinding implements Unbinder {

  public FinanceFragment target;

  public View consumeView;
  public View checkView;

  public FinanceFragment_ViewBinding(final FinanceFragment target, View source) {
    this.target = target;

    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPackage = Utils.findRequiredViewAsType(source, R.id.tv_package, "field 'tvPackage'", TextView.class);
    View view;
    // Looked up once with a description naming both the field and the method, so a missing view
    // reports both; the cast then fails if the view is not a PersonRowView.
    view = Utils.findRequiredView(source, R.id.tv_consume_finance, "field 'tvConsumeFinance' and method 'onViewClicked'");
    target.tvConsumeFinance = Utils.castView(view, R.id.tv_consume_finance, "field 'tvConsumeFinance'", PersonRowView.class);
    consumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
    });
    checkView = Utils.findRequiredView(source, R.id.tv_check_finance, "method 'onViewClicked'");
    checkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
    });
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.tvPrice = null;
    target.tvPackage = null;
    target.tvConsumeFinance = null;

    consumeView.setOnClickListener(null);
    consumeView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
