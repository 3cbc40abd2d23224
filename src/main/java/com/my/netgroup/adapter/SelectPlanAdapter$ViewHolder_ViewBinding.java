/*
 * Connects a SelectPlanAdapter.ViewHolder to the views of one inflated plan row, and later
 * releases them. ButterKnife.bind, called from the holder's constructor, finds this class from the
 * holder's class name and runs its constructor. The constructor looks up the view for every
 * @BindView field of the holder in the row and stores it straight into that public field. unbind
 * undoes this once: it drops the holder reference and nulls each field, and a second call throws.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class SelectPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards; that null is how a repeated
     * unbind is detected.
     */
    public SelectPlanAdapter.ViewHolder target;

    /**
     * view is the row root, and each lookup searches its subtree by id. A lookup throws an
     * IllegalStateException when the id is absent or the view has another class, so a layout
     * missing any of these ids fails here, when the holder is built, rather than later during
     * binding. The quoted field name only feeds that error message.
     */
    public SelectPlanAdapter$ViewHolder_ViewBinding(SelectPlanAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tvOrdernoItem = Utils.findRequiredViewAsType(view, R.id.tv_orderno_item, "field 'tvOrdernoItem'", TextView.class);
        viewHolder.tvTimeItem = Utils.findRequiredViewAsType(view, R.id.tv_time_item, "field 'tvTimeItem'", TextView.class);
        viewHolder.tvAddrStartItem = Utils.findRequiredViewAsType(view, R.id.tv_addr_start_item, "field 'tvAddrStartItem'", TextView.class);
        viewHolder.ivAddressLineItem = Utils.findRequiredViewAsType(view, R.id.iv_address_line_item, "field 'ivAddressLineItem'", ImageView.class);
        viewHolder.tvAddrEndItem = Utils.findRequiredViewAsType(view, R.id.tv_addr_end_item, "field 'tvAddrEndItem'", TextView.class);
        viewHolder.tvPathName = Utils.findRequiredViewAsType(view, R.id.tv_path_name, "field 'tvPathName'", TextView.class);
        viewHolder.tvPlanName = Utils.findRequiredViewAsType(view, R.id.tv_planname_homeitem, "field 'tvPlanName'", TextView.class);
        viewHolder.tvAllAmount = Utils.findRequiredViewAsType(view, R.id.tv_allamount_item, "field 'tvAllAmount'", TextView.class);
        viewHolder.tvUnit = Utils.findRequiredViewAsType(view, R.id.tv_unit_item, "field 'tvUnit'", TextView.class);
        viewHolder.tvWaitNum = Utils.findRequiredViewAsType(view, R.id.tv_waitnum_item, "field 'tvWaitNum'", TextView.class);
        viewHolder.tvUnit2 = Utils.findRequiredViewAsType(view, R.id.tv_unit2_item, "field 'tvUnit2'", TextView.class);
        viewHolder.tvImaginary = Utils.findRequiredViewAsType(view, R.id.tv_imaginary1, "field 'tvImaginary'", TextView.class);
        viewHolder.llButtonLayout1 = Utils.findRequiredViewAsType(view, R.id.ll_button_layout1, "field 'llButtonLayout1'", LinearLayout.class);
        viewHolder.llButtonLayout2 = Utils.findRequiredViewAsType(view, R.id.ll_button_layout2, "field 'llButtonLayout2'", LinearLayout.class);
        viewHolder.tvClosePlan = Utils.findRequiredViewAsType(view, R.id.tv_close_plan, "field 'tvClosePlan'", TextView.class);
        viewHolder.tvEditPlan = Utils.findRequiredViewAsType(view, R.id.tv_edit_plan, "field 'tvEditPlan'", TextView.class);
        viewHolder.tvSurePlan = Utils.findRequiredViewAsType(view, R.id.tv_sure_plan, "field 'tvSurePlan'", TextView.class);
        viewHolder.tvDetailPlan = Utils.findRequiredViewAsType(view, R.id.tv_detail_plan, "field 'tvDetailPlan'", TextView.class);
        viewHolder.tvQrSendcarItem = Utils.findRequiredViewAsType(view, R.id.tv_qr_sendcar_item, "field 'tvQrSendcarItem'", TextView.class);
        viewHolder.tvOrderSendcarItem = Utils.findRequiredViewAsType(view, R.id.tv_order_sendcar_item, "field 'tvOrderSendcarItem'", TextView.class);
        viewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.pgb_progress_homeitem, "field 'progressBar'", ProgressBar.class);
        viewHolder.mOrderType = Utils.findRequiredViewAsType(view, R.id.tv_ordertype_item1, "field 'mOrderType'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before the views are cleared, so
        // the field alone records that the bindings are gone.
        SelectPlanAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            // Nulling the view fields lets the row's views be collected even while the holder
            // object stays referenced; code that reads these fields after unbind gets null.
            viewHolder.tvOrdernoItem = null;
            viewHolder.tvTimeItem = null;
            viewHolder.tvAddrStartItem = null;
            viewHolder.ivAddressLineItem = null;
            viewHolder.tvAddrEndItem = null;
            viewHolder.tvPathName = null;
            viewHolder.tvPlanName = null;
            viewHolder.tvAllAmount = null;
            viewHolder.tvUnit = null;
            viewHolder.tvWaitNum = null;
            viewHolder.tvUnit2 = null;
            viewHolder.tvImaginary = null;
            viewHolder.llButtonLayout1 = null;
            viewHolder.llButtonLayout2 = null;
            viewHolder.tvClosePlan = null;
            viewHolder.tvEditPlan = null;
            viewHolder.tvSurePlan = null;
            viewHolder.tvDetailPlan = null;
            viewHolder.tvQrSendcarItem = null;
            viewHolder.tvOrderSendcarItem = null;
            viewHolder.progressBar = null;
            viewHolder.mOrderType = null;
            return;
        }
        // Reached only when target is already null, which means unbind was called before.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
