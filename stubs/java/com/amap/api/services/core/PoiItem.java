// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.services.core;

/** A point of interest: a place with a title and an address line (snippet). */
public class PoiItem {
    private final String title;
    private final String snippet;

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
