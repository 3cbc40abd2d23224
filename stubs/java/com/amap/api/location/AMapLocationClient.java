// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports the one location given to setLocation on the main thread, once or every interval as the
 * option says. Until a location is set each report carries error code NO_FIX.
 */
public class AMapLocationClient {
    /** Error code of a report made while no location is set. */
    public static final int NO_FIX = 6;
    private static double latitude;
    private static double longitude;
    private static boolean located;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
    }

    /** Sets the location every client reports from now on. */
    public static void setLocation(double latitude, double longitude) {
        AMapLocationClient.latitude = latitude;
        AMapLocationClient.longitude = longitude;
        located = true;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation location = new AMapLocation(located ? 0 : NO_FIX);
        if (located) {
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        }
        if (!option.isOnceLocation() && option.getInterval() > 0) {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
