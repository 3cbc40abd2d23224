/*
 * Wires the five view fields of a car row holder to views found by id in the row, and releases
 * them on unbind. The constructor fills the fields as soon as it runs. unbind works only once: it
 * clears target first, so a second call throws.
 */
package com.my.netgroup.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.my.netgroup.R;
import com.my.netgroup.common.view.CircleImage;

import butterknife.internal.Utils;

public class CarManageAdapter$CarViewHolder_ViewBinding implements Unbinder {
  public CarManageAdapter.CarViewHolder target;

  public CarManageAdapter$CarViewHolder_ViewBinding(CarManageAdapter.CarViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name goes into that error.
    target.llDetailLayout = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetailLayout'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImage.class);
    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.carTelephone = Utils.findRequiredViewAsType(source, R.id.car_telephone, "field 'carTelephone'", TextView.class);
    target.driverNum = Utils.findRequiredViewAsType(source, R.id.driver_number, "field 'driverNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CarManageAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNo = null;
    target.carTelephone = null;
    target.driverNum = null;
  }
}
