// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows as a plain grey area; its map keeps camera and markers without drawing them. */
public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new AMap();
    }

    public AMap getMap() {
        return map;
    }

    // The stand-in has nothing to start, stop or save with the screen.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
