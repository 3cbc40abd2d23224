/*
 * Fills the five view fields of a DriverManageAdapter.CarViewHolder from an inflated item view.
 * The constructor looks up each view by resource id and casts it to the field's type.
 * ButterKnife.bind in the holder's constructor finds this class by name and runs it. unbind nulls
 * the stored target first, so a second call on the same binding throws IllegalStateException.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CircleImage;

import butterknife.internal.Utils;

public class DriverManageAdapter$CarViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value here tells unbind that it has already run.
     */
    public DriverManageAdapter.CarViewHolder target;

    public DriverManageAdapter$CarViewHolder_ViewBinding(DriverManageAdapter.CarViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw; the quoted field name is
        // used in that error message.
        target.llDetailLayout = (RelativeLayout)Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetailLayout'", RelativeLayout.class);
        target.ivHeader = (CircleImage)Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImage.class);
        target.tvName = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.driverPhone = (TextView)Utils.findRequiredViewAsType(source, R.id.car_telephone, "field 'driverPhone'", TextView.class);
        target.driverNum = (TextView)Utils.findRequiredViewAsType(source, R.id.driver_number, "field 'driverNum'", TextView.class);
    }

    @Override
    public void unbind() {
        DriverManageAdapter.CarViewHolder target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvName = null;
            target.driverPhone = null;
            target.driverNum = null;
        }
    }
}
