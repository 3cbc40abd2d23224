/*
 * Binds a FaceHomeAdapter$DriverViewHolder. The constructor stores the holder and looks up the
 * required MarqueeText under R.id.tv_drivername_driver in the source view; the lookup throws if
 * that view is absent or of another type. unbind throws IllegalStateException on every call.
 */
package com.my.netgroup.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MarqueeText;

import butterknife.internal.Utils;

public class FaceHomeAdapter$DriverViewHolder_ViewBinding implements Unbinder {
    public FaceHomeAdapter$DriverViewHolder target;

    public FaceHomeAdapter$DriverViewHolder_ViewBinding(FaceHomeAdapter$DriverViewHolder target, View source) {
        this.target = target;

        MarqueeText text = Utils.findRequiredViewAsType(source, R.id.tv_drivername_driver, "field 'tvDrivernameDriver'", MarqueeText.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
