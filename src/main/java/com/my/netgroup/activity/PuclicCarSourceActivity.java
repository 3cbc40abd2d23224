/*
 * Lets the user publish a car source: a form of car type, load, length, contact and phone, plus up
 * to two routes, is posted as form parameters. A car chosen in the car-management screen comes
 * back as JSON. It fills the car code, type and load, and leaves the car's id as a view tag. Two
 * option pickers share the screen: a two-level province/city picker, whose choice is written into
 * the tapped route view and into routeList, and a one-level car-type picker fed from a bundled
 * JSON asset. The publish button checks the fields and routes before it sends the request.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.my.netgroup.R;
import com.my.netgroup.adapter.AddPathAdapter;
import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.GetJsonDataUtil;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.MyEditText;
import com.my.netgroup.common.view.tableview.TitleRowEditView;
import com.my.netgroup.util.CityDataUtil;

import app.callback.activity.PublicCarSourceCallback;
import app.ui.base.BaseActivity;

import cn.we.swipe.helper.WeSwipe;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.bigkoo.pickerview.configure.PickerOptions;

public class PuclicCarSourceActivity extends BaseActivity {
    @BindView(R.id.trv_select_car)
    public TitleRowEditView trvSelectCar;
    @BindView(R.id.trv_cartype)
    public TitleRowEditView trvCartype;
    @BindView(R.id.trv_carweight)
    public TitleRowEditView trvCarweight;
    @BindView(R.id.trv_carlong)
    public TitleRowEditView trvCarlong;
    @BindView(R.id.trv_contact)
    public TitleRowEditView trvContact;
    @BindView(R.id.trv_telephone)
    public TitleRowEditView trvTelephone;
    @BindView(R.id.tv_public)
    public TextView tvPublic;
    @BindView(R.id.ry_add_path)
    public RecyclerView mRecyclerView;
    /**
     * Each entry's startcity and endcity keys are written by the city picker's listener and read
     * by the publish step.
     */
    public List<SelfHashMap<String, Object>> routeList = new ArrayList<>();//保存的添加路线集合
    public AddPathAdapter adapter;
    /**
     * The single cityPicker serves both ends of a route; this flag, set just before showing it,
     * tells the listener which key to fill.
     */
    public boolean pickingStart = true;    //是否选择起始地
    public List<AddressBean> provinces;
    public ArrayList<ArrayList<String>> cities = null;
    public OptionsPickerView cityPicker;
    public OptionsPickerView carTypePicker;
    /**
     * Opens this screen with no extras; everything else is loaded in initView or returned by the
     * car-management screen.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, PuclicCarSourceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_public_carsource;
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
    public void initView() {
        toolbar.setTitle("发布车源");
        WeSwipe.attach(mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here; initListener assigns its click listener, so it must exist
        // before that runs.
        adapter = new AddPathAdapter(this,routeList);
        mRecyclerView.setAdapter(adapter);
        // The city listener indexes both lists with options1, so cities.get(i) must hold the city
        // names of provinces.get(i).
        provinces = CityDataUtil.instance(this).getProvince();

        cities = CityDataUtil.instance(this).getCity();
        OnOptionsSelectListener cityListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // Builds "province city". With options1 = 2 and option2 = 0 the text is province
                // 2's picker text, a space, then city 0 of province 2. An empty list leaves its
                // part blank, so two empty lists give a single space.
                String city = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
                city = city + " " + (cities.size()>0&&cities.get(options1).size()>0
                        ?cities.get(options1).get(option2):"");

                // Only a TextView target is updated. Its tag must be an Integer index into
                // routeList, and pickingStart decides whether that route's startcity or endcity is
                // set.
                if ( v != null && v instanceof TextView  && city != null) {
                    ((TextView) v).setText(city);
                    if (pickingStart) {
                        routeList.get((Integer) v.getTag()).put("startcity", city);
                    } else {
                        routeList.get((Integer) v.getTag()).put("endcity", city);
                    }
                }
            }
        };
        final PickerOptions cityOptions = new PickerOptions(1);
        cityOptions.context = this;
        cityOptions.optionsSelectListener = cityListener;
        cityOptions.textColorOut = Color.parseColor("#333333");
        cityOptions.textColorCenter = Color.parseColor("#4F70C3");
        cityOptions.outSideColor = Color.parseColor("#ffffff");
        cityOptions.dividerColor = Color.parseColor("#eeeeee");
        cityOptions.textSizeContent = 16;
        cityOptions.isRestoreItem = true;

        cityPicker = new OptionsPickerView(cityOptions);
        cityPicker.setPicker(provinces, cities, null);
        // Car types are read from the cartype.json asset, and each array element is turned into
        // one SelectBean with Gson.
        String carTypeJson = new GetJsonDataUtil().getJson(PuclicCarSourceActivity.this, "cartype.json");
        ArrayList<SelectBean> selectBeans = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(carTypeJson);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                SelectBean selectBean = gson.fromJson(object.toString(), SelectBean.class);
                selectBeans.add(selectBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails part way, the beans read before the error are still added, so the
        // car-type picker may hold a shorter or empty list.
        carTypes.addAll(selectBeans);
        OnOptionsSelectListener carTypeListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3,View v) {
                // An empty list gives blank text. Otherwise the chosen bean's picker text goes
                // into the EditText that onViewClicked set as clickView.
                String type = carTypes.size() > 0 ? carTypes.get(options1).getPickerViewText() : "";

                if (v != null && v instanceof EditText ) {
                    ((EditText) v).setText(type);
                }
            }
        };
        final PickerOptions carOption = new PickerOptions(1);
        carOption.context = this;
        carOption.optionsSelectListener = carTypeListener;
        carOption.textColorOut = Color.parseColor("#333333");
        carOption.textColorCenter = Color.parseColor("#4F70C3");
        carOption.outSideColor = Color.parseColor("#ffffff");
        carOption.dividerColor = Color.parseColor("#eeeeee");
        carOption.textSizeContent = 16;
        carOption.isRestoreItem = true;

        carTypePicker = new OptionsPickerView(carOption);
        carTypePicker.setPicker(carTypes, null, null);

    }
    /**
     * Initialised at construction, so it is already an empty list when initView fills it, even
     * though it is declared after that method.
     */
    public ArrayList<SelectBean> carTypes = new ArrayList<>();
    @Override
    public void initListener() {
        // Both route callbacks reuse cityPicker. They set pickingStart first so the listener
        // writes the right key, and pass the tapped view as clickView so it receives the text. The
        // position argument is unused; the view's tag picks the route.
        adapter.itemClickListener = new AddPathAdapter.OnPathClickListener() {
            @Override
            public void onStartPath(int position, View view) {
                pickingStart = true;
                cityPicker.clickView = view;
                cityPicker.show();
            }

            @Override
            public void onEndPath(int position, View view) {
                pickingStart = false;
                cityPicker.clickView = view;
                cityPicker.show();
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1998 is the request code passed to CarManageActivity.startCarManageForResult below. The
        // result carries the chosen car as JSON under carMap.
        if (requestCode == 1998 && resultCode == Activity.RESULT_OK){
            Type carJson = new TypeToken<SelfHashMap<String, Object>>(){}.getType();
            SelfHashMap<String, Object> carMap = JsonUtil.fromJson(data.getStringExtra("carMap"),carJson);
            trvSelectCar.setValue(carMap.getAllString("carCode"));
            // Maps the car's carModel value to a display name by scanning every car type. The loop
            // does not stop at a match, so the last matching value wins, and with no match the
            // type field keeps its previous text.
            for (int i = 0; i <carTypes.size() ; i++) {
                if (carTypes.get(i).getValue().equals(carMap.getAllString("carModel"))){
                    trvCartype.setValue(carTypes.get(i).getName());
                }
            }

            // The car id is kept as the row's tag; the publish step reads it back and sends it as
            // carId.
            trvSelectCar.setTag(carMap.getInteger("carId"));
            trvCarweight.setValue(carMap.getDoubleDecimalString("carLoad"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.trv_select_car,R.id.trv_cartype, R.id.tv_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trv_cartype:
                if (view instanceof TitleRowEditView){
                    // The picker writes into the row's inner value view, not the row itself.
                    MyEditText editText = ((TitleRowEditView) view).getValueView();
                    carTypePicker.clickView = editText;
                    carTypePicker.show();
                }
                break;
            case R.id.trv_select_car:
                CarManageActivity.startCarManageForResult(this, 1998);
                break;
            case R.id.tv_public:
                // Nothing is submitted until every field has a value
                if (ViewUtil.isNull(trvCartype.getValueView())){
                    return;
                }
                if (ViewUtil.isNull(trvCarweight.getValueView())){
                    return;
                }
                if (ViewUtil.isNull(trvCarlong.getValueView())){
                    return;
                }
                if (ViewUtil.isNull(trvContact.getValueView())){
                    return;
                }
                // These empty-field checks return without any message; only the route checks below
                // show a toast.
                if (ViewUtil.isNull(trvTelephone.getValueView())){
                    return;
                }
                // Only the first two routes are checked, and only they are sent below. An empty
                // routeList passes and sends no route addresses.
                for (int i = 0; i <routeList.size() ; i++) {
                    if (i == 0){
                        if (routeList.get(i).getAllString("startcity").isEmpty()){
                            showToast("请选择长跑路线1中的起始地");
                            return;
                        }
                        if (routeList.get(i).getAllString("endcity").isEmpty()){
                            showToast("请选择长跑路线1中的目的地");
                            return;
                        }
                    }
                    if (i == 1){
                        if (routeList.get(i).getAllString("startcity").isEmpty()){
                            showToast("请选择长跑路线2中的起始地");
                            return;
                        }
                        if (routeList.get(i).getAllString("endcity").isEmpty()){
                            showToast("请选择长跑路线2中的目的地");
                            return;
                        }
                    }

                }
                // Values are read from the value views at the moment of publishing.
                HttpParams params = new HttpParams();
                params.put("carTypeName", ViewUtil.getViewString(trvCartype.getValueView()));
                params.put("carWeight", ViewUtil.getViewString(trvCarweight.getValueView()));
                params.put("carLength", ViewUtil.getViewString(trvCarlong.getValueView()));
                params.put("carPerson", ViewUtil.getViewString(trvContact.getValueView()));
                params.put("carMobile", ViewUtil.getViewString(trvTelephone.getValueView()));
                params.put("carCode", ViewUtil.getViewString(trvSelectCar.getValueView()));
                // The selected car's id is kept as the view's tag
                Object carTag = trvSelectCar.getTag();
                if (carTag != null) {
                    params.put("carId", carTag.toString());
                }
                // sourceStatus is always 1 here. createTime and updateTime each come from a
                // separate TimeUtil.getNowStr() call.
                params.put("sourceStatus",1);
                params.put("createTime", TimeUtil.getNowStr());
                params.put("updateTime", TimeUtil.getNowStr());
                // Creator id and name come from the preference manager held in Constant.
                params.put("createUserId", Constant.mPreManager.getUserId());
                params.put("createUserName", Constant.mPreManager.getDriverName());
                // Route i is sent as carLoadAddressN and carUnloadAddressN with N = i + 1, so
                // route 0 fills the keys ending in 1 and route 1 the keys ending in 2.
                for (int i = 0; i < routeList.size() ; i++) {
                    if (i == 0){
                        params.put("carLoadAddress1", routeList.get(i).getAllString("startcity"));
                        params.put("carUnloadAddress1", routeList.get(i).getAllString("endcity"));
                    }
                    if (i == 1){
                        params.put("carLoadAddress2", routeList.get(i).getAllString("startcity"));
                        params.put("carUnloadAddress2", routeList.get(i).getAllString("endcity"));
                    }
                }
                // OkGo's execute sends the post asynchronously; PublicCarSourceCallback, given
                // this activity, handles the response.
                new PostRequest<>("https://freight-api.example/order/v1/tmsCarSource/save").params(params)
                        .execute(new PublicCarSourceCallback(PuclicCarSourceActivity.this, this, true));
                break;
        }
    }
}
