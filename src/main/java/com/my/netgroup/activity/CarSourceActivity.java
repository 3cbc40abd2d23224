/*
 * Shows a paged list of car sources that can be filtered by car type and by city through two
 * option pickers. initView sets up the list, gives the shared items list and adapter to
 * MySmartRefreshLayout, and builds the city picker from CityDataUtil and the type picker from the
 * cartype.json asset. A pick writes the chosen name into a filter TextView as both its text and
 * its tag, then reloads from the start page. loadSources reads only the tags as filters.
 * Pull-to-refresh clears both tags so the list comes back unfiltered, while load-more keeps them.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.my.netgroup.R;
import com.my.netgroup.adapter.MyCarSourceAdapter;
import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.GetJsonDataUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.CityDataUtil;
import com.my.netgroup.util.ReturnUtil;

import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;

public class CarSourceActivity extends BaseActivity {
    @BindView(R.id.tv_car_type)
    public TextView mTvCartype;
    @BindView(R.id.tv_car_long)
    public TextView mTvCarLong;
    @BindView(R.id.tv_load_weight)
    public TextView mTvLoadWeight;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView and shown from onClick; each is told which TextView to fill through
     * clickView before it is shown.
     */
    public OptionsPickerView cityPicker;
    public OptionsPickerView carTypePicker;
    public List<AddressBean> provinces;
    /**
     * Parallel to provinces: cities.get(i) holds the city names of province i, because the select
     * listener indexes both with options1.
     */
    public ArrayList<ArrayList<String>> cities;

    /**
     * The adapter and mRefreshLayout.dataList share this instance, so it must be changed in place.
     */
    public List<SelfHashMap<String,Object>> items = new ArrayList<>();
    public MyCarSourceAdapter adapter;
    public ArrayList<SelectBean> carTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_car_source;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("车源");
        toolbar.setRightTextAndColor("我的车源", R.color.white);
        // The right toolbar button opens MyCarSourceActivity.
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCarSourceActivity.start(CarSourceActivity.this);
            }
        });

        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 6, getResources().getColor(R.color.color_div)));
        adapter = new MyCarSourceAdapter(this,items,false);
        mRecyclerView.setAdapter(adapter);
        // the refresh layout pages through this list and adapter
        mRefreshLayout.dataList = items;
        mRefreshLayout.dataAdapter = adapter;

        provinces = CityDataUtil.instance(this).getProvince();
        cities = CityDataUtil.instance(this).getCity();
        OnOptionsSelectListener cityListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//city picker
                String tx = "";

                if (provinces.size() > 0) {
                    tx += provinces.get(options1).getPickerViewText();
                }
                String opt2tx = "";
                // Only the second column, the city name, is shown and used as the filter. For
                // example, options1 = 2 and option2 = 0 take cities.get(2).get(0). If that
                // province has no cities, opt2tx stays an empty string.
                if (cities.size() > 0
                        && cities.get(options1).size() > 0) {
                    opt2tx = cities.get(options1).get(option2);
                    tx += opt2tx;
                }
                // v is the view stored in clickView by onClick, here mTvAddress. Its tag becomes
                // the carLoadAddress1 filter for the reload from the start page.
                if(v!=null&&v instanceof TextView&&opt2tx!=null){
                    ((TextView) v).setText(opt2tx);
                    ((TextView) v).setTag(opt2tx);
                    mRefreshLayout.setIsRefresh(true);
                    loadSources(mRefreshLayout.getStart());
                }
            }
        };
        // picker appearance
        PickerOptions cityOptions = new PickerOptions(1);
        cityOptions.context = this;
        cityOptions.optionsSelectListener=cityListener;
        cityOptions.textColorOut = Color.parseColor("#333333");
        cityOptions.textColorCenter = Color.parseColor("#4F70C3");
        cityOptions.outSideColor = Color.parseColor("#ffffff");
        cityOptions.dividerColor = Color.parseColor("#eeeeee");
        cityOptions.textSizeContent = 16;
        cityOptions.isRestoreItem = true;
        cityPicker = new OptionsPickerView(cityOptions);
        // Two linked columns, provinces and then the cities of the chosen province, with no third
        // column.
        cityPicker.setPicker(provinces,cities, null);


        // car types come from cartype.json
        String json = new GetJsonDataUtil().getJson(this, "cartype.json");
        ArrayList<SelectBean> parsedTypes = new ArrayList<>();
        // Parsed the same way as in CarManageActivity: a failure stops the loop, keeps the types
        // parsed so far and only prints the stack trace.
        try {
            JSONArray array = new JSONArray(json);
            Gson parser = new Gson();
            for (int i = 0; i < array.length(); i++) {
                parsedTypes.add(parser.fromJson(array.optJSONObject(i).toString(), SelectBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        carTypes.addAll(parsedTypes);
        OnOptionsSelectListener carTypeListener = new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String typeStr = "";
                // options1 indexes carTypes. If the list is empty, typeStr stays "" and is still
                // set as the tag; that tag is non-null, so loadSources sends an empty carTypeName.
                if (carTypes.size() > 0) {
                    typeStr = carTypes.get(options1).getPickerViewText();
                }
                if(v!=null&&v instanceof TextView){
                    ((TextView) v).setText(typeStr);
                    ((TextView) v).setTag(typeStr);

                    mRefreshLayout.setIsRefresh(true);
                    loadSources(mRefreshLayout.getStart());
                }
            }
        };
        PickerOptions carTypeOptions = new PickerOptions(1);
        carTypeOptions.context = this;
        carTypeOptions.optionsSelectListener=carTypeListener;
        carTypeOptions.textColorOut = Color.parseColor("#333333");
        carTypeOptions.textColorCenter = Color.parseColor("#4F70C3");
        carTypeOptions.outSideColor = Color.parseColor("#ffffff");
        carTypeOptions.dividerColor = Color.parseColor("#eeeeee");
        carTypeOptions.textSizeContent = 16;
        carTypeOptions.isRestoreItem = true;

        carTypePicker = new OptionsPickerView(carTypeOptions);
        // A single column of car types.
        carTypePicker.setPicker(carTypes, null, null);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int pageNum) {
                // Tags are set to null, not only the texts cleared, because loadSources tests the
                // tags. Clearing them before the load makes a refresh unfiltered.
                mTvCartype.setText("");
                mTvCartype.setTag(null);
                mTvAddress.setText("");
                mTvAddress.setTag(null);
                loadSources(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageNum) {
                // Load-more leaves the tags alone, so later pages keep the current filters.
                loadSources(pageNum);
            }
        });
    }

    @Override
    public void initData() {
        // Marks the first load as a refresh and starts at the refresh layout's start page.
        mRefreshLayout.setIsRefresh(true);
        loadSources(mRefreshLayout.getStart());
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Loads one page of car sources, filtered by the chosen car type and city.
    public final void loadSources(int pageNum) {
        HttpParams params = new HttpParams();
        // Every request sends sourceStatus 1; the two filters below are added only when their tags
        // are set.
        params.put("sourceStatus", 1);
        // A null tag means no filter. Only the pickers set these tags, always to a String, so the
        // cast holds.
        if(mTvCartype.getTag()!=null){
            params.put("carTypeName", (String) mTvCartype.getTag());
        }
        if(mTvAddress.getTag()!=null){
            params.put("carLoadAddress1", (String) mTvAddress.getTag());
        }
        params.put("page", pageNum);
        params.put("rows", mRefreshLayout.getPageNum());
        // Each override calls the DialogCallback super method first, then stops the load-more
        // animation. onError shows the empty layout, and onFail shows the error layout.
        new GetRequest<>("http://api.example/order/v1/tmsCarSource/list").params(params).execute(new DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mRefreshLayout.finishLoadMore();
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onFail(int errcode, String msg) {
                super.onFail(errcode, msg);
                mRefreshLayout.finishLoadMore();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // The response, refresh layout, status manager and shared items go to
                // ReturnUtil.manageSuccess.
                ReturnUtil.manageSuccess(CarSourceActivity.this,response,mRefreshLayout,statusLayoutManager,items);
            }
        });
    }
    @OnClick({R.id.tv_car_type, R.id.tv_car_long,R.id.tv_load_weight,R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_car_type:
                // clickView must be set before show, because the select listener receives it as v
                // and writes the pick into it.
                carTypePicker.clickView = mTvCartype;
                carTypePicker.show();
                break;
            case R.id.tv_car_long:
                break;
            case R.id.tv_load_weight:
                break;
            case R.id.tv_address:
                // The address view is handed to the city picker the same way, so a city pick
                // becomes the address filter.
                cityPicker.clickView = mTvAddress;
                cityPicker.show();
                break;
        }
    }

    /**
     * Opens the car source list with no filters set.
     */
    public static void startCarSource(Activity activity) {
        activity.startActivity(new Intent(activity, CarSourceActivity.class));
    }

    /**
     * Static wrapper that calls loadSources on the given instance.
     */
    public static void loadSourcesPage(CarSourceActivity carSourceActivity, int pageNum) {
        carSourceActivity.loadSources(pageNum);
    }
}
