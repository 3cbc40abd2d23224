/*
 * Connects OrderDetailActivity's annotated view fields to views in an inflated hierarchy under
 * Butter Knife's Unbinder contract. The constructor finds each id under source, checks the view's
 * class, and assigns it to the activity field named in the quoted description. unbind detaches
 * this binder from the activity and nulls mRecyclerView, while the other bound fields keep their
 * views. Create one binder per inflated view tree and call unbind at most once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.PictureImageView;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.tableview.TableCellsView;
import com.my.netgroup.common.view.tableview.TableMergerCellsView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.common.widget.CommonToolbar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null so that a repeat call can be
   * detected.
   */
  public OrderDetailActivity target;

  /**
   * Every lookup here is required. If an id is absent from source, or its view is not of the
   * stated class, the call throws and names the field in the message, so the layout from
   * getLayoutId must hold all 39 ids.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The toolbar view is checked against CommonToolbar, which is the declared type of
    // commonToolbar.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toobar, "field 'commonToolbar'", CommonToolbar.class);
    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvTimeSend = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tvTimeSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.rvPlannumDetail = Utils.findRequiredViewAsType(source, R.id.rv_plannum_detail, "field 'rvPlannumDetail'", TableRowView.class);
    // Lookups go by id, so order does not matter here: rvChildnumDetail is assigned before
    // rvOrdernumDetail even though it is declared after it.
    target.rvChildnumDetail = Utils.findRequiredViewAsType(source, R.id.rv_childnum_detail, "field 'rvChildnumDetail'", TableRowView.class);
    target.rvOrdernumDetail = Utils.findRequiredViewAsType(source, R.id.rv_ordernum_detail, "field 'rvOrdernumDetail'", TableRowView.class);
    target.rvBelongNameDetail = Utils.findRequiredViewAsType(source, R.id.rv_belongname_detail, "field 'rvBelongNameDetail'", TableRowView.class);
    target.rvLosstypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_losstype_detail, "field 'rvLosstypeDetail'", TableRowView.class);
    target.rvRisetypeDetail = Utils.findRequiredViewAsType(source, R.id.rv_risetype_detail, "field 'rvRisetypeDetail'", TableRowView.class);
    target.rvAllowloseweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowloseweight_detail, "field 'rvAllowloseweightDetail'", TableRowView.class);
    target.rvAllowriseweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_allowriseweight_detail, "field 'rvAllowriseweightDetail'", TableRowView.class);
    target.rvLosepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_losepayment_detail, "field 'rvLosepaymentDetail'", TableRowView.class);
    target.rvRisepaymentDetail = Utils.findRequiredViewAsType(source, R.id.rv_risepayment_detail, "field 'rvRisepaymentDetail'", TableRowView.class);
    target.rlPickUpLayout = Utils.findRequiredViewAsType(source, R.id.rl_pickup_layout, "field 'rlPickUpLayout'", RelativeLayout.class);
    target.rvAccountweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_accountweight_detail, "field 'rvAccountweightDetail'", TableRowView.class);
    target.rvKuiUpPriceetail = Utils.findRequiredViewAsType(source, R.id.rv_kuiupprice_detail, "field 'rvKuiUpPriceetail'", TableRowView.class);
    target.rvKuiUpweightDetail = Utils.findRequiredViewAsType(source, R.id.rv_kuiupweight_detail, "field 'rvKuiUpweightDetail'", TableRowView.class);
    target.rvAccountmoneyDetail = Utils.findRequiredViewAsType(source, R.id.rv_accountmoney_detail, "field 'rvAccountmoneyDetail'", TableRowView.class);
    target.tvPlantitleFacehome = Utils.findRequiredViewAsType(source, R.id.tv_plantitle_facehome, "field 'tvPlantitleFacehome'", TextView.class);
    target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_detail, "field 'rvCommentDetail'", TableRowView.class);
    // The pickup and sign-in picture views are checked against PictureImageView. A plain ImageView
    // with the same id in the layout would fail this lookup.
    target.ivPickupBills = Utils.findRequiredViewAsType(source, R.id.iv_pickup_bills, "field 'ivPickupBills'", PictureImageView.class);
    target.tvPickupOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_pickup_orderdetail, "field 'tvPickupOrderdetail'", TextView.class);
    target.ivPickupSite = Utils.findRequiredViewAsType(source, R.id.iv_pickup_site, "field 'ivPickupSite'", PictureImageView.class);
    target.tvPickupSite = Utils.findRequiredViewAsType(source, R.id.tv_pickup_site, "field 'tvPickupSite'", TextView.class);
    target.rlPickupPhoto = Utils.findRequiredViewAsType(source, R.id.rl_pickup_photo, "field 'rlPickupPhoto'", RelativeLayout.class);
    target.tvSigninFacehome = Utils.findRequiredViewAsType(source, R.id.tv_signin_facehome, "field 'tvSigninFacehome'", TextView.class);
    target.ivSigninBills = Utils.findRequiredViewAsType(source, R.id.iv_signin_bills, "field 'ivSigninBills'", PictureImageView.class);
    target.tvSigninOrderdetail = Utils.findRequiredViewAsType(source, R.id.tv_signin_orderdetail, "field 'tvSigninOrderdetail'", TextView.class);
    target.ivSigninSite = Utils.findRequiredViewAsType(source, R.id.iv_signin_site, "field 'ivSigninSite'", PictureImageView.class);
    target.tvSigninSite = Utils.findRequiredViewAsType(source, R.id.tv_signin_site, "field 'tvSigninSite'", TextView.class);
    target.rlSigninPhoto = Utils.findRequiredViewAsType(source, R.id.rl_signin_photo, "field 'rlSigninPhoto'", RelativeLayout.class);
    // The class is checked against LinearLayout, the field's declared type; the id's rl_ prefix
    // plays no part in the check.
    target.mLiButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_button_layout, "field 'mLiButtonLayout'", LinearLayout.class);
    // initData calls setLayoutManager and setAdapter on this field, so it needs this assignment to
    // have happened first.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_timenode, "field 'mRecyclerView'", ScrollRecycleView.class);
    // mGoodsManger must be a TableMergerCellsView and mPaymentManger a TableCellsView; each lookup
    // checks its own class.
    target.mGoodsManger = Utils.findRequiredViewAsType(source, R.id.tmv_goods_manger, "field 'mGoodsManger'", TableMergerCellsView.class);
    target.mPaymentManger = Utils.findRequiredViewAsType(source, R.id.tmv_payment_manger, "field 'mPaymentManger'", TableCellsView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the activity is touched.
    OrderDetailActivity target = this.target;
    // Throws on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only mRecyclerView is set to null here; every other bound field still refers to its view
    // after unbind.
    target.mRecyclerView = null;
  }
}
