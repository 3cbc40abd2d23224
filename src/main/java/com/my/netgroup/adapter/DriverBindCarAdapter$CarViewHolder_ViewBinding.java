/*
 * Fills the view fields of a DriverBindCarAdapter.CarViewHolder from its inflated item view and
 * later lets go of the holder. The constructor looks up five views by resource id and casts each
 * to its field's type. ButterKnife.bind in the holder's constructor finds this class by name and
 * runs that constructor. unbind may run only once: it nulls the stored target, so a second call
 * finds null and throws IllegalStateException.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CircleImage;

import butterknife.internal.Utils;

public class DriverBindCarAdapter$CarViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; unbind uses its null value to detect a repeated
     * call.
     */
    public DriverBindCarAdapter.CarViewHolder target;

    public DriverBindCarAdapter$CarViewHolder_ViewBinding(DriverBindCarAdapter.CarViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view has another type; the
        // quoted field name is used in that error message.
        target.clDriverHead = (CircleImage)Utils.findRequiredViewAsType(source, R.id.cl_driver_head, "field 'clDriverHead'", CircleImage.class);
        target.tvCarcoodDriver = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_carcood_driver, "field 'tvCarcoodDriver'", TextView.class);
        target.tvDrivernumDriver = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_drivernum_driver, "field 'tvDrivernumDriver'", TextView.class);
        target.tvCartypeDriver = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_cartype_driver, "field 'tvCartypeDriver'", TextView.class);
        target.cbCheckBindcar = (CheckBox)Utils.findRequiredViewAsType(source, R.id.cb_check_bindcar, "field 'cbCheckBindcar'", CheckBox.class);
    }

    @Override
    public void unbind() {
        DriverBindCarAdapter.CarViewHolder target = this.target;
        // A null target means unbind has already run for this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.cbCheckBindcar = null;
        }
    }
}
