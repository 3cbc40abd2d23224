/*
 * Lets the user pick a place on an AMap map and returns it to the caller as activity-result
 * extras. onCreate sets up the map, the POI list and a one-shot location request. The first fix
 * animates the camera there, and camera changes drive a reverse geocode whose reply arrives in
 * onRegeocodeSearched. That callback stores the RegeocodeAddress as the tag of addressText and
 * refills poiItems, a list the adapter shares. The confirm button reads the tag and latLng back,
 * so a result is returned only after a geocode has succeeded and a camera position is known.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.my.netgroup.R;
import com.my.netgroup.common.util.ToastUtils;

import app.ui.adapter.MapSelectAdapter;
import app.callback.activity.CameraChangeListener;
import app.callback.activity.MapSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MapSelectActivity extends AppCompatActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    public RecyclerView   addressList;
    public MapSelectAdapter adapter;
    /**
     * One list object shared with MapSelectAdapter. It is cleared and refilled in place so
     * notifyDataSetChanged shows the new POIs; reassigning it would leave the adapter drawing the
     * old list.
     */
    public List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Started with startActivityForResult, so the caller receives RESULT_OK and the address extras
     * only when the user confirms a geocoded point.
     */
    public static void startForResult(Activity context , int requestCode){
        Intent intent = new Intent(context , MapSelectActivity.class);
        context.startActivityForResult(intent,requestCode);
    }
    public MapView  mapView;
    public AMap aMap = null;
    public GeocodeSearch geocodeSearch;
    public Marker marker ;
    /**
     * Stays null until the camera listener sets it, and onClick refuses to confirm while it is
     * null.
     */
    public LatLng latLng;
    public TextView addressText;
    public TextView closeText,sureText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_select_map);
        addressList = findViewById(R.id.recyclerview_address);
        addressText = findViewById(R.id.tv_location);
        closeText = findViewById(R.id.tv_close);
        sureText = findViewById(R.id.tv_sure);
        mapView = (MapView) findViewById(R.id.map_gaode);
        // MapView needs every lifecycle call from its activity. This call pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        settings.setScaleControlsEnabled(true);
        settings.setLogoPosition(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressList.setLayoutManager(layoutManager);
        // The adapter is built on poiItems itself, which is what lets onRegeocodeSearched update
        // the rows by editing that list.
        adapter = new MapSelectAdapter(this,poiItems);
        addressList.setAdapter(adapter);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Starting zoom, before any location fix; onLocationChanged keeps the same level 15 when
        // it moves the camera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(-1000);
        // Asks for a single fix. onLocationChanged then stops and destroys the client itself, so
        // no further callbacks are expected.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
        // Camera moves are handled by CameraChangeListener, which moves the marker, sets
        // latLng and starts the reverse geocode that fills addressText.
        aMap.setOnCameraChangeListener(new CameraChangeListener(this));
        adapter.setOnItemClickListener(new MapSelectListener(this));
        closeText.setOnClickListener(this);
        sureText.setOnClickListener(this);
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
        super.onDestroy();
        mapView.onDestroy();
        locationClient.onDestroy();
    }


    /**
     * Handles the single fix. On error code 0 it animates the camera to the fix at zoom 15 over
     * 300 ms, which triggers the camera listener and its reverse geocode. A null or failed fix
     * leaves the camera where it is, and the client is stopped and destroyed in every case.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null)
        {
            if (aMapLocation.getErrorCode() == 0)
            {
                CameraPosition mCameraPosition = new CameraPosition(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 15f, 0, 0);
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                        mCameraPosition), 300, null);
            }
        }
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 is handled. Any other code leaves the text, the tag and the list
        // as they were and shows no message.
        if (rCode == 1000) {
                RegeocodeAddress addressresults = result.getRegeocodeAddress();
                if (addressresults != null && addressresults.getFormatAddress() != null) {
                    addressText.setText("当前位置：" + addressresults.getFormatAddress());
                    // The tag is the hand-off to onClick, where the confirm button casts it back
                    // to RegeocodeAddress.
                    addressText.setTag(addressresults);
                    poiItems.clear();
                    // The list is replaced, not appended, so it always shows the POIs around the
                    // latest geocoded point.
                    poiItems.addAll(addressresults.getPois());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(this, R.string.no_result);
                }
            }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_close:
                finish();break;
            case R.id.tv_sure:
                // Needs both a geocoded address tag and a camera position. If either is missing, a
                // toast is shown and the activity stays open.
                if (addressText.getTag() != null && latLng != null){
                    RegeocodeAddress addressresults = (RegeocodeAddress) addressText.getTag();
                    Intent intent = new Intent();
                    intent.putExtra("address",addressresults.getFormatAddress());
                    intent.putExtra("province",addressresults.getProvince());
                    intent.putExtra("city",addressresults.getCity());
                    intent.putExtra("district",addressresults.getDistrict());
                    intent.putExtra("name",addressresults.getNeighborhood());
                    intent.putExtra("township",addressresults.getTownship());
                    // The coordinates come from latLng, the camera target, rather than from the
                    // geocoded address.
                    intent.putExtra("lon",latLng.longitude);
                    intent.putExtra("lat",latLng.latitude);
                    // Callers read the adcode under the key "countryCode".
                    intent.putExtra("countryCode",addressresults.getAdCode());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtils.showToast(this,"未选定地址");
                }
                break;
        }
    }
}
