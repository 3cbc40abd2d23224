/*
 * Binds each view field of a MyGoodsAdapter.ViewHolder to its view in the row layout, and clears
 * those fields again later. The constructor looks up every id in the given source view and stores
 * the typed result on the target. It keeps the target so that unbind can null the fields
 * afterwards. Unbind may run only once per binding.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class MyGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup is required. If an id is missing from source, or its view is not of the requested
   * class, the call fails with an exception that names the field from the quoted description, so
   * the layout and these ids must stay in step.
   */
  public MyGoodsAdapter$ViewHolder_ViewBinding(MyGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvStatueShow = Utils.findRequiredViewAsType(source, R.id.tv_statue_show, "field 'tvStatueShow'", TextView.class);
    target.tvStartProvince = Utils.findRequiredViewAsType(source, R.id.tv_start_province, "field 'tvStartProvince'", TextView.class);
    target.tvStartCity = Utils.findRequiredViewAsType(source, R.id.tv_start_city, "field 'tvStartCity'", TextView.class);
    target.tvEndProvince = Utils.findRequiredViewAsType(source, R.id.tv_end_province, "field 'tvEndProvince'", TextView.class);
    target.tvEndCity = Utils.findRequiredViewAsType(source, R.id.tv_end_city, "field 'tvEndCity'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.mCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'mCallPhone'", LinearLayout.class);
    target.tvTelphoneNum = Utils.findRequiredViewAsType(source, R.id.tv_telphone_num, "field 'tvTelphoneNum'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvPlanNo = Utils.findRequiredViewAsType(source, R.id.tv_plan_no, "field 'tvPlanNo'", TextView.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.mLlButtonLayout = Utils.findRequiredViewAsType(source, R.id.ll_button_layout, "field 'mLlButtonLayout'", LinearLayout.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_source, "field 'mTvEdit'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_source, "field 'mTvEnd'", TextView.class);
    target.mTvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_online_bill, "field 'mTvOnLine'", TextView.class);
    target.mTvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline_bill, "field 'mTvOffline'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second call
    // finds null and throws instead of clearing twice.
    MyGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer points at the row's views once it is
    // unbound.
    target.tvGroupName = null;
    target.tvStatueShow = null;
    target.tvStartProvince = null;
    target.tvStartCity = null;
    target.tvEndProvince = null;
    target.tvEndCity = null;
    target.tvGoodsName = null;
    target.tvTotalWeight = null;
    target.mCallPhone = null;
    target.tvTelphoneNum = null;
    target.tvSendPrice = null;
    target.tvPlanNo = null;
    target.tvPublicTime = null;
    target.mTvEdit = null;
    target.mTvEnd = null;
    target.mTvOnLine = null;
    target.mTvOffline = null;
  }

  /**
   * Set by the constructor and reset to null by unbind; its null state is what marks the binding
   * as spent.
   */
  public MyGoodsAdapter.ViewHolder target;
}
