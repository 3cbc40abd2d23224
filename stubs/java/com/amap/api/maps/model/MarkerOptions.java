// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.maps.model;

/** What a marker shows and where; the stand-in draws no markers, so none of it is kept. */
public class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }
}
