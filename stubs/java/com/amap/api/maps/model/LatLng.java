// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
