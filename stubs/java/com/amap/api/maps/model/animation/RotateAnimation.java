// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/** Turns a marker to an angle; the stand-in draws no marker, so there are no frames to time. */
public class RotateAnimation {
    public final float toDegree;

    public RotateAnimation(float fromDegree, float toDegree, float pivotX, float pivotY, float pivotZ) {
        this.toDegree = toDegree;
    }

    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
