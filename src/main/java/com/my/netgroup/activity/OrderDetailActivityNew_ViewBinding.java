/*
 * Connects OrderDetailActivityNew's annotated view fields to views in an inflated hierarchy, and
 * later disconnects them, under Butter Knife's Unbinder contract. The constructor looks up each id
 * under source and assigns the view, cast to its class, to the matching public field. unbind nulls
 * those same fields so the activity no longer refers to the views. Create one binder per inflated
 * view tree and call unbind at most once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

public class OrderDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  public OrderDetailActivityNew target;

  /**
   * source is the root searched for each id. An id that is missing, or whose view is not of the
   * stated class, makes the lookup throw rather than leave the field null. The quoted description
   * names the field in that error.
   */
  public OrderDetailActivityNew_ViewBinding(OrderDetailActivityNew target, View source) {
    this.target = target;

    target.tvInfoSend = Utils.findRequiredViewAsType(source, R.id.tv_info_send, "field 'tvInfoSend'", TextView.class);
    target.tvAddrSend = Utils.findRequiredViewAsType(source, R.id.tv_addr_send, "field 'tvAddrSend'", TextView.class);
    target.tvInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_info_end, "field 'tvInfoEnd'", TextView.class);
    target.tvAddrEnd = Utils.findRequiredViewAsType(source, R.id.tv_addr_end, "field 'tvAddrEnd'", TextView.class);
    target.srvPlanNo = Utils.findRequiredViewAsType(source, R.id.srv_plan_no, "field 'srvPlanNo'", MyShowRowView.class);
    target.srvOrderNo = Utils.findRequiredViewAsType(source, R.id.srv_order_no, "field 'srvOrderNo'", MyShowRowView.class);
    target.srvCarcood = Utils.findRequiredViewAsType(source, R.id.srv_carcood, "field 'srvCarcood'", MyShowRowView.class);
    target.srvDriverName = Utils.findRequiredViewAsType(source, R.id.srv_driver_name, "field 'srvDriverName'", MyShowRowView.class);
    target.rvCommentDetail = Utils.findRequiredViewAsType(source, R.id.rv_comment_detail, "field 'rvCommentDetail'", TableRowView.class);
    target.rvMessfeeDetail = Utils.findRequiredViewAsType(source, R.id.rv_messfee_detail, "field 'rvMessfeeDetail'", TableRowView.class);
    target.rvShouDetail = Utils.findRequiredViewAsType(source, R.id.rv_shou_people, "field 'rvShouDetail'", TableRowView.class);
    target.mRlPickUpLayout = Utils.findRequiredViewAsType(source, R.id.rl_pickup_bills, "field 'mRlPickUpLayout'", RelativeLayout.class);
    // The two image RecyclerViews are bound as plain RecyclerView. The time node list below is
    // bound as ScrollRecycleView, and the view found in the layout must be of that class.
    target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", RecyclerView.class);
    target.mRlUnloadLayout = Utils.findRequiredViewAsType(source, R.id.rl_signin_bills, "field 'mRlUnloadLayout'", RelativeLayout.class);
    target.rlvImage2 = Utils.findRequiredViewAsType(source, R.id.rlv_image2, "field 'rlvImage2'", RecyclerView.class);
    target.mGoodsMsg = Utils.findRequiredViewAsType(source, R.id.tci_goods_message, "field 'mGoodsMsg'", TableCellsInputView5.class);
    target.mGoodsMsg2 = Utils.findRequiredViewAsType(source, R.id.tci_goods_message2, "field 'mGoodsMsg2'", TableCellsInputView5.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_timenode, "field 'mRecyclerView'", ScrollRecycleView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be reached below.
    OrderDetailActivityNew target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, in the same order, all 18 of them.
    target.tvInfoSend = null;
    target.tvAddrSend = null;
    target.tvInfoEnd = null;
    target.tvAddrEnd = null;
    target.srvPlanNo = null;
    target.srvOrderNo = null;
    target.srvCarcood = null;
    target.srvDriverName = null;
    target.rvCommentDetail = null;
    target.rvMessfeeDetail = null;
    target.rvShouDetail = null;
    target.mRlPickUpLayout = null;
    target.rlvImage = null;
    target.mRlUnloadLayout = null;
    target.rlvImage2 = null;
    target.mGoodsMsg = null;
    target.mGoodsMsg2 = null;
    target.mRecyclerView = null;
  }
}
