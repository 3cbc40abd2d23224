/*
 * Binds LocationCheckActivity's three views by id when the screen is created and clears them in
 * unbind. findRequiredViewAsType fails with an error when a view is missing or has another type.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.my.netgroup.R;

public class LocationCheckActivity_ViewBinding implements Unbinder {
  public LocationCheckActivity target;

  public LocationCheckActivity_ViewBinding(LocationCheckActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_location, "field 'mapView'", MapView.class);
    target.tvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_location_hint, "field 'tvLocationHint'", TextView.class);
    target.tvLocationPoints = Utils.findRequiredViewAsType(source, R.id.tv_location_points, "field 'tvLocationPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationCheckActivity target = this.target;
    // target is nulled right after this check, so unbind works once and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvLocationHint = null;
    target.tvLocationPoints = null;
  }
}
