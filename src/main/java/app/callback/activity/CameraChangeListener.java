/*
 * Reacts to the end of each AMap camera move on the map selection screen. It swaps the screen's
 * marker for a new one at the camera target and gives it a short spin. It then stores the target
 * in the activity's latLng and starts an asynchronous reverse-geocode of that point, with the
 * activity as the geocode listener that receives the result.
 */
package app.callback.activity;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.my.netgroup.activity.MapSelectActivity;

public class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final MapSelectActivity activity;

    public CameraChangeListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so no marker or lookup happens while the map is still moving.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //当地图停止拖动的时候，更新maker的位置
        LatLng target = cameraPosition.target;

        if (activity.marker != null) {
            activity.marker.remove();
        }
        activity.marker = activity.aMap.addMarker(new MarkerOptions().position(target).title("").snippet(""));

        // Spins the marker half a turn, from its angle minus 180 to its angle, e.g. -180 to 0 for
        // an unrotated marker, over 360 ms at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(activity.marker.getRotateAngle() - 180, activity.marker.getRotateAngle(), 0, 0, 0);
        long duration = 360;
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        activity.marker.setAnimation(rotateAnimation);
        activity.marker.startAnimation();
        activity.latLng = cameraPosition.target;
        if (null == activity.geocodeSearch) {
            activity.geocodeSearch = new GeocodeSearch(activity);
        }
        activity.geocodeSearch.setOnGeocodeSearchListener(activity);

        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLng = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLng, 10000, GeocodeSearch.AMAP);
        // 异步逆地理编码查询
        activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
