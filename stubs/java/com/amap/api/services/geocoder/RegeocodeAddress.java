// Stand-in written for this app (not the library's code): AMap needs native map renderers and
// its own servers, so this plain stand-in lets the map screen run. Only called members are held.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The address of a point, from a small gazetteer of known places instead of AMap's servers: the
 * nearest place within the query's radius gives the province, city, district and ad code, and the
 * places within the radius, nearest first, are the nearby points of interest. A point with no
 * place in reach keeps its coordinates as the formatted address and empty parts.
 */
public class RegeocodeAddress {
    /** Ad code, province, city, district, place, latitude, longitude. */
    private static final Object[][] PLACES = {
            {"140105", "山西省", "太原市", "小店区", "龙城大街煤炭物流园", 37.7386, 112.5653},
            {"140105", "山西省", "太原市", "小店区", "太原南站货场", 37.7120, 112.6010},
            {"130203", "河北省", "唐山市", "路北区", "建设北路钢铁厂", 39.6420, 118.1790},
            {"120116", "天津市", "天津市", "滨海新区", "天津港码头堆场", 38.9860, 117.7100},
            {"110105", "北京市", "北京市", "朝阳区", "建国路仓储中心", 39.9080, 116.4600},
    };
    private static final double EARTH_RADIUS_M = 6371000;

    private final String formatAddress;
    private final String[] parts = {"", "", "", "", ""};
    private final List<PoiItem> pois = new ArrayList<>();

    RegeocodeAddress(LatLonPoint point, float radius) {
        List<Object[]> near = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (distance(point, place) <= radius) {
                near.add(place);
            }
        }
        near.sort((a, b) -> Double.compare(distance(point, a), distance(point, b)));
        for (Object[] place : near) {
            pois.add(new PoiItem((String) place[0], new LatLonPoint((Double) place[5], (Double) place[6]),
                    (String) place[4], place[1] + "" + place[2] + place[3]));
        }
        if (near.isEmpty()) {
            formatAddress = String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
        } else {
            for (int i = 0; i < parts.length; i++) {
                parts[i] = (String) near.get(0)[i];
            }
            formatAddress = parts[1] + parts[2] + parts[3] + parts[4];
        }
    }

    private static double distance(LatLonPoint point, Object[] place) {
        double lat1 = Math.toRadians(point.getLatitude());
        double lat2 = Math.toRadians((Double) place[5]);
        double dLon = Math.toRadians((Double) place[6] - point.getLongitude());
        double c = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return EARTH_RADIUS_M * Math.acos(Math.min(1, Math.max(-1, c)));
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return parts[1];
    }

    public String getCity() {
        return parts[2];
    }

    public String getDistrict() {
        return parts[3];
    }

    public String getNeighborhood() {
        return parts[4];
    }

    public String getTownship() {
        return "";
    }

    public String getAdCode() {
        return parts[0];
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
