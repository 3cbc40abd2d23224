// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.RotateAnimation;

import java.util.List;

/** A marker the map holds (the stand-in draws none); an animation turns it to its end angle. */
public class Marker {
    private final List<Marker> markers;
    private float rotateAngle;
    private RotateAnimation animation;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        markers.add(this);
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setAnimation(RotateAnimation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (animation == null) {
            return false;
        }
        rotateAngle = animation.toDegree;
        return true;
    }

    public void remove() {
        markers.remove(this);
    }
}
