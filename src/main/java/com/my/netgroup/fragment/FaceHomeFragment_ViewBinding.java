package com.my.netgroup.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.youth.banner.Banner;

import e.c.b_2;
import e.c.c_2;

/**
 * Binds FaceHomeFragment's views and routes the six shortcut clicks to onClick; a() undoes the
 * binding.
 */
public class FaceHomeFragment_ViewBinding implements Unbinder {

  public FaceHomeFragment target;

  /**
   * The clickable views are kept so a() can detach their listeners.
   */
  public View messageIcon;
  public View carManageView;
  public View goodsManageView;
  public View signInView;
  public View locationQueryView;
  public View moreView;

  /**
   * Each id gets its own listener, and all of them call the same target.onClick.
   */
  public FaceHomeFragment_ViewBinding(final FaceHomeFragment target, View source) {
    this.target = target;

    target.mADBanner = c_2.b(source, R.id.ad_banner, "field 'mADBanner'", Banner.class);
    target.mRecyclerView = c_2.b(source, R.id.rlv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = c_2.b(source, R.id.srl, "field 'mRefreshLayout'", MySmartRefreshLayout.class);

    messageIcon = c_2.a(source, R.id.iv_message, "method 'onClick'");
    messageIcon.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
    carManageView = c_2.a(source, R.id.tv_carmanage_home, "method 'onClick'");
    carManageView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
    goodsManageView = c_2.a(source, R.id.tv_goodsmanage_home, "method 'onClick'");
    goodsManageView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
    signInView = c_2.a(source, R.id.tv_signin_home, "method 'onClick'");
    signInView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
    locationQueryView = c_2.a(source, R.id.tv_locationquery_home, "method 'onClick'");
    locationQueryView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
    moreView = c_2.a(source, R.id.tv_more, "method 'onClick'");
    moreView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
            target.onClick(clickedView);
          }
    });
  }

  @Override
  public void a() {
    FaceHomeFragment target = this.target;
    // Calling a() a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so neither side keeps the other alive after unbinding.
    target.mADBanner = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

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
