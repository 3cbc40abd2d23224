/*
 * Shows a waybill's vehicle track on an AMap map. launchWithOrder passes the order as JSON and
 * initView parses it. When there is an order, initData shows its shipping and car codes and
 * requests the track list for its shippingId; LocationCheckCallback gets this screen, and
 * drawRoute marks the points and lists them under the map. The MapView is created in onCreate and
 * then gets each lifecycle call forwarded: after super everywhere except onDestroy, where it goes
 * first.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lzy.okgo.request.GetRequest;
import com.my.netgroup.R;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.enpty.SelfHashMap;

import app.callback.activity.LocationCheckCallback;
import app.ui.base.BaseActivity;
import util.json.JsonUtil;

import java.util.List;

/**
 * 车辆定位查询：在地图上显示运单的行驶轨迹。从首页进入时没有运单，只显示地图和提示。
 */
public class LocationCheckActivity extends BaseActivity {

    @BindView(R.id.map_location)
    public MapView mapView;
    @BindView(R.id.tv_location_hint)
    public TextView tvLocationHint;
    @BindView(R.id.tv_location_points)
    public TextView tvLocationPoints;

    /**
     * Taken from mapView in onCreate; drawRoute adds markers to it and moves its camera, so it
     * must be set before the track is drawn.
     */
    public AMap aMap;
    // 运单，从首页进入时为 null
    public OrderBean order;

    /**
     * Opens the screen without an order, so initData returns at once and only the map and the
     * layout's hint are shown.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LocationCheckActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The JSON is parsed into an OrderBean in initView; an empty string behaves like launch.
     */
    public static void launchWithOrder(Activity activity, String orderJson) {
        Intent intent = new Intent(activity, LocationCheckActivity.class);
        intent.putExtra("order", orderJson);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_check;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView 需要转发生命周期，从 onCreate 开始
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Starts at zoom 10; drawRoute later centres on the last point at that same zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(10));
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("车辆定位查询");
        String orderJson = getIntent().getStringExtra("order");
        // TextUtils.isEmpty is true for both null and "", so either one leaves order null.
        if (!TextUtils.isEmpty(orderJson)) {
            order = JsonUtil.fromJson(orderJson, OrderBean.class);
        }
    }

    @Override
    public void initData() {
        if (order == null) {
            return;
        }
        tvLocationHint.setText("运单号：" + order.getShippingCode() + "    车牌号：" + order.getShippingCarCode());
        // 轨迹在 onCreate 之后返回，此时地图已创建
        new GetRequest<String>("http://logistics.example/order/v1/tmsShipping/locationList")
                .params("shippingId", order.getShippingId())
                .execute(new LocationCheckCallback(this, this, true));
    }

    /**
     * 在地图上标出轨迹点（lat, lon, time），镜头移到最后一个点，并在地图下方列出各点
     */
    public static void drawRoute(LocationCheckActivity activity, List<SelfHashMap<String, Object>> locationList) {
        // On a null or empty list only the no-track text is set; no marker is added and the camera
        // stays where onCreate put it.
        if (locationList == null || locationList.isEmpty()) {
            activity.tvLocationPoints.setText("暂无轨迹信息");
            return;
        }
        StringBuilder points = new StringBuilder();
        // Each pass overwrites latLng, so after the loop it holds the last point in list order;
        // with three points the camera goes to point 3.
        LatLng latLng = null;
        for (int i = 0; i < locationList.size(); i++) {
            SelfHashMap<String, Object> point = locationList.get(i);
            latLng = new LatLng(point.getDouble("lat"), point.getDouble("lon"));
            activity.aMap.addMarker(new MarkerOptions().position(latLng).title(point.getAllString("time")));
            // Numbering starts at 1, and each point makes a line of the form "1. time    lon,
            // lat"; note that lon comes before lat, the reverse of the LatLng order.
            points.append(i + 1).append(". ").append(point.getAllString("time")).append("    ")
                    .append(point.getAllString("lon")).append(", ").append(point.getAllString("lat")).append("\n");
        }
        // CameraPosition takes the target, zoom 10, tilt 0 and bearing 0, so the view is flat and
        // faces north.
        activity.aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 10, 0, 0)));
        // trim drops the newline left after the last point.
        activity.tvLocationPoints.setText(points.toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // 先销毁地图，super.onDestroy 会解除绑定
        mapView.onDestroy();
        super.onDestroy();
    }
}
