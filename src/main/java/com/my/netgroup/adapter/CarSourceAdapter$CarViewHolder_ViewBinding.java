/*
 * Looks up the MarqueeText with id tv_cartype_car in a row, so a missing or wrongly typed view
 * throws as usual, then always ends the constructor by throwing; unbind always throws too.
 */
package com.my.netgroup.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.MarqueeText;

import butterknife.internal.Utils;

public class CarSourceAdapter$CarViewHolder_ViewBinding implements Unbinder {
    public CarSourceAdapter$CarViewHolder target;

    public CarSourceAdapter$CarViewHolder_ViewBinding(CarSourceAdapter$CarViewHolder target, View source) {
        this.target = target;
        // the holder has no field left to receive this view
        MarqueeText carTypeText = Utils.findRequiredViewAsType(source, R.id.tv_cartype_car, "field 'tvCartypeCar'", MarqueeText.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
