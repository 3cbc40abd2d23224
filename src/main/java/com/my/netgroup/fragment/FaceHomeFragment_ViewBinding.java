/*
 * Binds FaceHomeFragment's layout. The constructor looks up the banner, the list and the refresh
 * layout and stores them in the fragment's fields. It then gives each of six shortcut views a
 * click listener that forwards to the fragment's onClick. unbind() reverses all of this: it clears
 * the fragment fields, detaches every listener and drops the kept view references.
 */
package com.my.netgroup.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds FaceHomeFragment's views and routes the six shortcut clicks to onClick; unbind() undoes
 * the binding.
 */
public class FaceHomeFragment_ViewBinding implements Unbinder {

  /**
   * Held until unbind(), which sets it to null first; null marks the binding as cleared.
   */
  public FaceHomeFragment target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  public View messageIcon;
  public View carManageView;
  public View goodsManageView;
  public View signInView;
  public View locationQueryView;
  public View moreView;

  /**
   * Every lookup is required: the ButterKnife Utils calls fail when source lacks the id, naming
   * the field or method from the quoted description. A layout missing any of these views therefore
   * fails at bind time rather than at first use.
   */
  public FaceHomeFragment_ViewBinding(final FaceHomeFragment target, View source) {
    this.target = target;

    target.mADBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);

    messageIcon = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    // Each listener captures the final target parameter rather than the field and calls its
    // onClick, which tells the six views apart by view.getId().
    messageIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    carManageView = Utils.findRequiredView(source, R.id.tv_carmanage_home, "method 'onClick'");
    carManageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    goodsManageView = Utils.findRequiredView(source, R.id.tv_goodsmanage_home, "method 'onClick'");
    goodsManageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    signInView = Utils.findRequiredView(source, R.id.tv_signin_home, "method 'onClick'");
    signInView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    locationQueryView = Utils.findRequiredView(source, R.id.tv_locationquery_home, "method 'onClick'");
    locationQueryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
    moreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
            target.onClick(clickedView);
          }
    });
  }

  @Override
  public void unbind() {
    FaceHomeFragment target = this.target;
    // Calling unbind() a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mADBanner = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the references are dropped, so after unbinding these views no
    // longer call into the fragment.
    messageIcon.setOnClickListener(null);
    messageIcon = null;
    carManageView.setOnClickListener(null);
    carManageView = null;
    goodsManageView.setOnClickListener(null);
    goodsManageView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    locationQueryView.setOnClickListener(null);
    locationQueryView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
