/*
 * Parses the province/city/district tree from the data.json asset once and keeps it as parallel
 * nested lists for cascading address pickers. The constructor runs the whole parse. instance
 * caches the first object, so later calls reuse it and ignore the Context they pass. Each level is
 * stored both as beans and as label strings under the same indexes: city.get(i).get(j) names
 * cityList.get(i).get(j), and area.get(i).get(j).get(k) names areaList.get(i).get(j).get(k).
 */
package com.my.netgroup.util;

import android.content.Context;

import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.common.util.GetJsonDataUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CityDataUtil {

    public Context context;

    //省
    public List<AddressBean> province;
    //市
    public ArrayList<ArrayList<AddressBean.ChildrenBeanX>> cityList;//市的所有数据
    public ArrayList<AddressBean> addressbeans;
    public ArrayList<ArrayList<String>> city;
    //区
    public ArrayList<ArrayList<ArrayList<String>>> area;
    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> areaList;

    /**
     * Set once by instance and never reset, so the parsed lists live as long as the process.
     */
    public static CityDataUtil cityDataUtil;

    public CityDataUtil(Context context) {
        this.context = context;
        initJsonData();
    }

    /**
     * Synchronized so that two first calls from different threads cannot each build and parse a
     * copy.
     */
    public static synchronized CityDataUtil instance(Context context) {
        if (cityDataUtil == null) {
            cityDataUtil = new CityDataUtil(context);
        }
        return cityDataUtil;
    }

    private void initJsonData() {
        province = new ArrayList<>();

        addressbeans = new ArrayList<>();
        city = new ArrayList<>();
        cityList = new ArrayList<>();
        area = new ArrayList<>();
        areaList = new ArrayList<>();

        String jsonData = new GetJsonDataUtil().getJson(context, "data.json");
        ArrayList<AddressBean> provinceBeans = parseData(jsonData);//解析为实体
        addressbeans.addAll(provinceBeans);
        province = provinceBeans;
        // Example: a province with two cities, the first holding three districts, adds a two-label
        // list to city at that province's index. It also adds to area a list holding the first
        // city's three labels, then the second city's labels.
        for (int i = 0; i < provinceBeans.size(); i++) {
            ArrayList<AddressBean.ChildrenBeanX> cityList2 = new ArrayList<>();
            ArrayList<String> city_province = new ArrayList<>();
            // addAll throws on a null children list, so every province and city in the data needs
            // one, even if it is empty.
            cityList2.addAll(provinceBeans.get(i).getChildren());
            cityList.add(cityList2);

            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>> areasBean = new ArrayList<>();
            for (int j = 0; j < cityList2.size(); j++) {
                city_province.add(cityList2.get(j).getLabel());
                ArrayList<String> area_city = new ArrayList<>();
                ArrayList<AddressBean.ChildrenBeanX.ChildrenBean> addressBean = new ArrayList<>();
                addressBean.addAll(cityList2.get(j).getChildren());
                for (int k = 0; k < addressBean.size(); k++) {
                    area_city.add(addressBean.get(k).getLabel());
                }
                areas.add(area_city);
                areasBean.add(addressBean);
            }
            areaList.add(areasBean);
            area.add(areas);
            city.add(city_province);
        }
    }

    private ArrayList<AddressBean> parseData(String result) {
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            // Any failure, including an element that is not a JSON object, stops the loop and
            // returns the beans read before it. An unparseable string yields an empty list, which
            // leaves every getter list empty.
            JSONArray data = new JSONArray(result);
            Gson jsonMapper = new Gson();
            for (int i = 0; i < data.length(); i++) {
                String addressJson = data.optJSONObject(i).toString();
                detail.add(jsonMapper.fromJson(addressJson, AddressBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    public List<AddressBean> getProvince() {
        return province;
    }

    public ArrayList<ArrayList<String>> getCity() {
        return city;
    }

    public ArrayList<ArrayList<ArrayList<String>>> getArea() {
        return area;
    }

    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> getAreaList() {
        return areaList;
    }
}
