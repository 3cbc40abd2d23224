// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A reverse geocode of a point, within a radius in metres, for the given coordinate type. */
public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
