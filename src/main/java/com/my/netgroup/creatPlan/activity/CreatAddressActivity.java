/*
 * Lets the user add a new sending or receiving address, or edit or delete an existing one, and
 * submits it to the server. initView reads the isEndAddress flag and an optional JSON address map
 * from the launch intent. A non-null map switches the screen to edit mode: the fields are
 * prefilled and the toolbar's delete button is shown. The area row opens MapSelectActivity, and
 * its result fills the area text, the area code kept in the area text view's tag, and the latitude
 * and longitude fields, then requests a geohash for those coordinates. The next button checks the
 * inputs and posts either a save or an update built from those same fields.
 */
package com.my.netgroup.creatPlan.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.my.netgroup.R;
import com.my.netgroup.activity.MapSelectActivity;
import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.CustomEditText;
import com.my.netgroup.common.view.EditTextPhone;
import com.my.netgroup.util.CityDataUtil;

import app.plan.callback.AddAddressCallback;
import app.plan.callback.AddressFinishCallback;
import app.plan.callback.AddressMessageCallback;
import app.plan.callback.EditAddressCallback;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.GetRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Whether the screen adds or edits, and whether it handles a sending or receiving address, is
 * decided once in initView and not changed afterwards.
 */
public class CreatAddressActivity extends BaseActivity {

    @BindView(R.id.et_people_address)
    public CustomEditText etPeopleAddress;
    @BindView(R.id.et_phonenum_address)
    public EditTextPhone etPhonenumAddress;
    @BindView(R.id.et_idnumber_address)
    public CustomEditText etIdNumber;
    @BindView(R.id.rl_cities_address)
    public RelativeLayout rlCitiesAddress;
    @BindView(R.id.et_detailaddress_address)
    public CustomEditText etDetailaddressAddress;
    @BindView(R.id.cb_clear_address)
    public TextView cbClearAddress;
    @BindView(R.id.tv_cities_address)
    public TextView mCitiesAddress;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.all_goodtype_plan)
    public LinearLayout allGoodtypePlan;

    /**
     * Puts only the isEndAddress flag in the intent, with no addressmap extra.
     */
    public static void start(Activity activity, boolean isEndAddress) {
        Intent intent = new Intent(activity, CreatAddressActivity.class);
        intent.putExtra("isEndAddress", isEndAddress);
        activity.startActivity(intent);
    }

    /**
     * addressMap is the JSON text of an existing address; when initView parses it into a map, the
     * screen opens in edit mode with the fields filled in.
     */
    public static void startWithAddressMap(Activity activity, boolean isEndAddress, String addressMap) {
        Intent intent = new Intent(activity, CreatAddressActivity.class);
        intent.putExtra("isEndAddress", isEndAddress);
        intent.putExtra("addressmap", addressMap);
        activity.startActivity(intent);
    }

    /**
     * The lists below are nested in parallel: cityList.get(i) holds the cities of province i,
     * areaList.get(i).get(j) holds the areas of city j, and streetList has the same shape as
     * areaList but holds beans whose getValue gives the area code.
     */
    public OptionsPickerView pickerView;
    public List<AddressBean> provinceList;
    public ArrayList<ArrayList<String>> cityList;
    public ArrayList<ArrayList<ArrayList<String>>> areaList;
    public ArrayList<ArrayList<ArrayList<AddressBean.ChildrenBeanX.ChildrenBean>>> streetList;

    /**
     * Overwritten in initView from the intent extra, which defaults to false there; true marks a
     * receiving address and is sent as addressType 2.
     */
    public boolean isEndAddress = true;
    /**
     * Stays 0 until it is prefilled from addressMap or set by a map selection; it is sent as
     * addressLat, and longitude is sent as addressLon.
     */
    public double latitude;
    public double longitude;
    /**
     * Filled from geoHashCode in edit mode and sent back unchanged as geoHashCode.
     */
    public String geoHash;

    /**
     * Null means add mode; otherwise it supplies addressId for both update and delete.
     */
    public SelfHashMap<String, Object> addressMap;

    @Override
    public void initData() {
        setStatusBarTransparent();
    }

    @Override
    public void initView() {
        // Builds the generic map type that JsonUtil.fromJson needs to parse the "addressmap" JSON into a
        // SelfHashMap.
        Type mapType = new TypeToken<SelfHashMap<String, Object>>() {
        }.getType();
        // Falls back to false, which means a sending address, when the extra is absent.
        isEndAddress = getIntent().getBooleanExtra("isEndAddress", false);
        addressMap = JsonUtil.fromJson(getIntent().getStringExtra("addressmap"), mapType);
        // Add mode: there is nothing to delete, so the right toolbar button is hidden.
        if (addressMap == null) {
            toolbar.getBtnRight().setVisibility(View.GONE);
            if (!isEndAddress) {
                toolbar.setTitle("新增发货地址");
                etPeopleAddress.setHint("请填写发货人姓名");
                etPhonenumAddress.setHint("请填写发货人手机号");
                tvNext.setText("保存");
            } else {
                toolbar.setTitle("新增收货地址");
                etPeopleAddress.setHint("请填写收货人姓名");
                etPhonenumAddress.setHint("请填写收货人手机号");
                tvNext.setText("保存");
            }
        } else {
            // Edit mode: the right toolbar button becomes the delete action wired in initListener.
            toolbar.getBtnRight().setVisibility(View.VISIBLE);
            toolbar.setRightTextAndColor("删除", R.color.white);
            if (!isEndAddress) {
                toolbar.setTitle("修改发货地址");
                etPeopleAddress.setHint("请填写发货人姓名");
                etPhonenumAddress.setHint("请填写发货人手机号");
                tvNext.setText("修改");
            } else {
                toolbar.setTitle("修改收货地址");
                etPeopleAddress.setHint("请填写收货人姓名");
                etPhonenumAddress.setHint("请填写收货人手机号");
                tvNext.setText("修改");
            }
            etPeopleAddress.setText(addressMap.getAllString("addressContacter"));
            etPhonenumAddress.setText(addressMap.getAllString("addressContactMobile"));
            etIdNumber.setText(addressMap.getAllString("addressContactIdentity"));
            etDetailaddressAddress.setText(addressMap.getAllString("addressDetail"));
            // The visible text joins the names with underscores, for example "P_C_A". The tag
            // holds the area code, and submission checks and sends the tag, not this text.
            mCitiesAddress.setText(
                    addressMap.getAllString("provinceName") + "_" +
                            addressMap.getAllString("cityName") + "_" +
                            addressMap.getAllString("areaName"));
            mCitiesAddress.setTag(addressMap.getAllString("addressArea"));
            // Restoring the coordinates and geohash means an update sent without reselecting the
            // area still carries the stored values.
            latitude = addressMap.getDouble("addressLat");
            longitude = addressMap.getDouble("addressLon");
            geoHash = addressMap.getAllString("geoHashCode");
        }
        // All four lists come from the same CityDataUtil instance, so their nesting lines up index
        // for index, and the listener below relies on that.
        provinceList = CityDataUtil.instance(this).getProvince();
        cityList = CityDataUtil.instance(this).getCity();
        areaList = CityDataUtil.instance(this).getArea();
        streetList = CityDataUtil.instance(this).getAreaList();
        // The three indexes select province, city and area. For example, (2, 0, 3) reads
        // provinceList.get(2), cityList.get(2).get(0) and areaList.get(2).get(0).get(3). A level
        // with no entries contributes "". The area code from the matching streetList bean becomes
        // the tag of the view passed in.
        OnOptionsSelectListener listener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = CreatAddressActivity.this.provinceList.size() > 0 ?
                        CreatAddressActivity.this.provinceList.get(options1).getPickerViewText() : "";

                String opt2tx = CreatAddressActivity.this.cityList.size() > 0
                        && CreatAddressActivity.this.cityList.get(options1).size() > 0 ?
                        CreatAddressActivity.this.cityList.get(options1).get(options2) : "";

                String opt3tx = CreatAddressActivity.this.areaList.size() > 0
                        && CreatAddressActivity.this.areaList.get(options1).size() > 0
                        && !CreatAddressActivity.this.areaList.get(options1).get(options2).get(options3).isEmpty() ?
                        CreatAddressActivity.this.areaList.get(options1).get(options2).get(options3) : "";

                String value3 = "";
                if (CreatAddressActivity.this.streetList.get(options1).size() > 0
                        && CreatAddressActivity.this.streetList.get(options1).get(options2).size() > 0
                        && CreatAddressActivity.this.streetList.get(options1).get(options2).get(options3) != null) {
                    value3 = CreatAddressActivity.this.streetList.get(options1).get(options2).get(options3).getValue();
                }

                String tx = opt1tx + "_" + opt2tx + "_" + opt3tx;
                // Only a TextView target is updated; any other view is ignored.
                if (v != null && v instanceof TextView) {
                    if (tx != null) {
                        TextView tv = ((TextView) v);
                        tv.setText(tx);
                        ((TextView) v).setTag(value3);
                    }
                }
            }
        };

        // 省市区三级选择器配置
        PickerOptions pvCustomOptions = new PickerOptions(1);
        // Visual settings for the picker: grey unselected text, blue selected text, white
        // background and a light divider.
        pvCustomOptions.context = this;
        pvCustomOptions.optionsSelectListener = listener;
        pvCustomOptions.textColorOut = Color.parseColor("#333333");
        pvCustomOptions.textColorCenter = Color.parseColor("#4F70C3");
        pvCustomOptions.outSideColor = Color.parseColor("#ffffff");
        pvCustomOptions.dividerColor = Color.parseColor("#eeeeee");
        pvCustomOptions.textSizeContent = 16;

        pvCustomOptions.isRestoreItem = true;

        pickerView = new OptionsPickerView<>(pvCustomOptions);
        // Passing all three lists links the columns, so the city and area columns show the entries
        // under the selected province and city.
        pickerView.setPicker(provinceList, cityList, areaList);
    }

    @Override
    public void initListener() {
        // This button is visible only in edit mode, so addressMap is set when the click arrives.
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentDialog commentDialog = new CommentDialog(CreatAddressActivity.this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "是否删除该地址？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Deletes only after confirmation, using the id stored in the address
                            // map.
                            delAddressById(addressMap.getInteger("addressId"));
                        }
                    }
                };
                commentDialog.show();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_creat_address;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @OnClick({R.id.cb_clear_address, R.id.rl_cities_address, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_clear_address:
                etPeopleAddress.setText("");
                etPhonenumAddress.setText("");
                etDetailaddressAddress.setText("");
                mCitiesAddress.setText("");
                // Clearing the tag marks the area as unset, so a later submit asks for an area
                // again until one is chosen.
                mCitiesAddress.setTag(null);

                break;
            case R.id.rl_cities_address:
                // Request code 238 must match the check in onActivityResult.
                MapSelectActivity.startForResult(this, 238);
                break;
            case R.id.tv_next:
                if (addressMap == null) {
                    // The name and ID number must both be non-empty; if either is empty, the click
                    // does nothing and shows no message.
                    if (!ViewUtil.isNull(etIdNumber) && !ViewUtil.isNull(etPeopleAddress)) {
                        // The checks run in order: phone, then area tag, then detail. The first
                        // failure stops the submit, and an empty detail returns without a toast.
                        if (etPhonenumAddress.getPhoneText().isEmpty()) {
                            showToast("请填写托运人手机号");
                            return;
                        } else if (mCitiesAddress.getTag() == null) {
                            showToast("请选择省-市-区（县）");
                            return;
                        } else if (ViewUtil.isNull(etDetailaddressAddress)) {
                            return;
                        }
                        HttpParams params = new HttpParams();
                        params.put("addressContacter", ViewUtil.getViewString(etPeopleAddress));
                        params.put("addressContactMobile", etPhonenumAddress.getPhoneText());
                        params.put("addressContactIdentity", ViewUtil.getViewString(etIdNumber));
                        // The tag holds either countryCode from the map selection or addressArea
                        // from the edited address.
                        params.put("addressArea", ((String) mCitiesAddress.getTag()));
                        params.put("addressLon", longitude);
                        params.put("addressLat", latitude);
                        params.put("geoHashCode", geoHash);
                        params.put("addressDetail", ViewUtil.getViewString(etDetailaddressAddress));
                        // 2 for a receiving address, 1 for a sending address.
                        params.put("addressType", (isEndAddress ? 2 : 1));
                        PostRequest request = new PostRequest<>("https://api.example/order/v1/configAddress/save").params(params);
                        request.execute(new AddAddressCallback(this, this, true));
                    }
                } else {
                    // The id is read before validation and sent so the server knows which record
                    // to update.
                    int addressId = addressMap.getInteger("addressId");
                    if (!ViewUtil.isNull(etIdNumber) && !ViewUtil.isNull(etPeopleAddress)) {
                        if (etPhonenumAddress.getPhoneText().isEmpty()) {
                            showToast("请填写托运人手机号");
                            return;
                        } else if (mCitiesAddress.getTag() == null) {
                            showToast("请选择省-市-区（县）");
                            return;
                        } else if (ViewUtil.isNull(etDetailaddressAddress)) {
                            return;
                        }
                        HttpParams params = new HttpParams();
                        // The update carries the same fields as a save, plus addressId and without
                        // addressType.
                        params.put("addressId", addressId);
                        params.put("addressContacter", ViewUtil.getViewString(etPeopleAddress));
                        params.put("addressContactMobile", etPhonenumAddress.getPhoneText());
                        params.put("addressContactIdentity", ViewUtil.getViewString(etIdNumber));
                        params.put("addressArea", ((String) mCitiesAddress.getTag()));
                        params.put("addressLon", longitude);
                        params.put("addressLat", latitude);
                        params.put("geoHashCode", geoHash);
                        params.put("addressDetail", ViewUtil.getViewString(etDetailaddressAddress));
                        PostRequest request = new PostRequest<>("https://api.example/order/v1/configAddress/update")
                                .params(params);
                        request.execute(new EditAddressCallback(this, this, true));
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 238 is handled; a cancelled selection leaves the
        // current values as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == 238) {
            mCitiesAddress.setText(data.getStringExtra("province") + "_" + data.getStringExtra("city") + "_" + data.getStringExtra("district"));
            mCitiesAddress.setTag(data.getStringExtra("countryCode"));
            // A missing extra leaves the coordinate at 0.
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lon", 0);

            // Requests a geohash for the newly picked coordinates; AddressMessageCallback handles
            // the response.
            HttpParams params = new HttpParams();
            params.put("lat", latitude);
            params.put("lon", longitude);
            GetRequest request = new GetRequest<>("https://api.example/order/v1/configAddress/getGeoHashCode").params(params);
            request.execute(new AddressMessageCallback(this, this, true));
            // Removes every occurrence of the province, city and district names from the full
            // address. For example, "ProvCityDistRoad 5" with those three names leaves "Road 5".
            etDetailaddressAddress.setText(
                    data.getStringExtra("address")
                            .replace(data.getStringExtra("province"), "")
                            .replace(data.getStringExtra("city"), "")
                            .replace(data.getStringExtra("district"), ""));
        }
    }

    // 删除地址
    private void delAddressById(final int addressId) {
        // The key is addressIds, but a single id is sent.
        HttpParams params = new HttpParams();
        params.put("addressIds", addressId);
        PostRequest request = new PostRequest<>("https://api.example/order/v1/configAddress/del").params(params);
        request.execute(new AddressFinishCallback(this, this, true));
    }
}
