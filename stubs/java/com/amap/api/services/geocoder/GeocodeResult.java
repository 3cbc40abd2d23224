// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.services.geocoder;

/** Result of a forward geocode; the app asks for none, so the stand-in never makes one. */
public class GeocodeResult {
}
