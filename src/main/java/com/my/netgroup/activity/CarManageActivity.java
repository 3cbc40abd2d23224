/*
 * Lists the user's cars in a paged list and, depending on how the screen was opened, either
 * returns a tapped car to the caller or opens it for editing. initView reads car types from the
 * cartype.json asset, builds the adapter and gives the shared items list and adapter to
 * MySmartRefreshLayout. initData then requests the first page. loadCars turns the search text and
 * the refresh layout's paging values into query parameters and passes a successful response, with
 * items, to ReturnUtil.manageSuccess. The boolean "return" extra, which only
 * startCarManageForResult sets, controls both the title and what a tap does.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.adapter.CarManageAdapter;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.GetJsonDataUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import app.http.callback.BaseCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;
import util.json.JsonUtil;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CarManageActivity extends BaseActivity {
    @BindView(R.id.et_edittext)
    public GraySquareEditext searchEditext;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    /**
     * The adapter and mRefreshLayout.dataList refer to this same list instance, so it must be
     * changed in place and never reassigned, or they would no longer share it.
     */
    public List<SelfHashMap<String, Object>> items = new ArrayList<>();
    public CarManageAdapter adapter;
    /**
     * Filled once in initView before the adapter is created, because the adapter receives this
     * list in its constructor.
     */
    public ArrayList<SelectBean> carTypes = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.acitivty_car_manage;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setRightTextAndColor("添加", R.color.white);
        // A missing extra defaults to false, which gives the management title;
        // startCarManageForResult is the only shown entry that sets it to true.
        if(getIntent().getBooleanExtra("return",false)){
            toolbar.setTitle("车辆选择");
        }else{
            toolbar.setTitle("车辆管理");
        }

        // car types come from cartype.json
        String json = new GetJsonDataUtil().getJson(this, "cartype.json");
        ArrayList<SelectBean> parsedTypes = new ArrayList<>();
        // Any failure, such as a malformed asset or an element that is not a JSON object
        // (optJSONObject then returns null), ends the loop and only prints the stack trace. Types
        // parsed before the failure are kept.
        try {
            JSONArray array = new JSONArray(json);
            Gson parser = new Gson();
            for (int i = 0; i < array.length(); i++) {
                parsedTypes.add(parser.fromJson(array.optJSONObject(i).toString(), SelectBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied after the try, so carTypes gets whatever was parsed, which may be nothing, before
        // the adapter is built with it.
        carTypes.addAll(parsedTypes);
        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A 6dp gap, converted to pixels with DpUtil, separates the rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DpUtil.dp2px(this, 6),getResources().getColor(R.color.white)));
        adapter = new CarManageAdapter(this,items,carTypes);
        mRecyclerView.setAdapter(adapter);
        // the refresh layout pages through this list and adapter
        mRefreshLayout.dataList = items;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initListener() {
        // The right toolbar button opens AddCarActivity on page 0 to add a new car.
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              AddCarActivity.startWithPage(CarManageActivity.this,0);
            }
        });
        // position indexes items, so it relies on the adapter showing rows in list order. In
        // return mode the car map goes back as JSON under "carMap" with RESULT_OK and the screen
        // closes. Otherwise the same JSON opens AddCarActivity to edit that car.
        adapter.setOnCarClickListener(new CarManageAdapter.CarItemListener() {
            @Override
            public void onCarClick(int position) {
                if (getIntent().getBooleanExtra("return", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("carMap", JsonUtil.toJson(items.get(position)));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AddCarActivity.startWithCarMap(CarManageActivity.this, JsonUtil.toJson(items.get(position)));
                }
            }
        });
        // A keyboard action marks the next load as a refresh and asks for the start page; loadCars
        // reads the search text itself.
        searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.KeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String str) {
                mRefreshLayout.setIsRefresh(true);
                loadCars(mRefreshLayout.getStart());
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int pageNum) {
                // The search box is cleared before loadCars reads it, so a pull-to-refresh always
                // reloads the whole list. Load-more keeps the current filter.
                searchEditext.getEtSearch().setText("");
                loadCars(pageNum);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageNum) {
                loadCars(pageNum);
            }
        });
    }

    @Override
    public void initData() {
        // The refresh flag is set before the start page is requested, as in the search handler.
        mRefreshLayout.setIsRefresh(true);
        loadCars(mRefreshLayout.getStart());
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

    // Loads one page of the user's cars, filtered by the search text when there is one.
    public final void loadCars(int pageNum) {
        HttpParams params = new HttpParams();
        // carCode is added only for non-empty text, so an empty box lists every car.
        if (!ViewUtil.getViewString(searchEditext.getEtSearch()).isEmpty()) {
            params.put("carCode", ViewUtil.getViewString(searchEditext.getEtSearch()));
        }
        params.put("page",pageNum);
        // "page" takes pageNum, and "rows" takes the refresh layout's getPageNum value.
        params.put("rows",mRefreshLayout.getPageNum());
        new GetRequest<>("http://api.example/user/v1/tmsUserCar/list").params(params).execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> result, String msg) {
                ReturnUtil.manageSuccess(CarManageActivity.this, result,mRefreshLayout, statusLayoutManager,items);
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> result, String msg) {
                // With no data, the refresh header or footer is closed and the empty layout is
                // shown; items is not touched.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onError(String msg) {
                // The toast is wrapped so that a failure while showing it cannot skip closing the
                // refresh header or footer and showing the error layout.
                try {
                    ToastUtils.showToast(context, msg);
                }catch (Exception e){}
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int errcode, String msg) {
                try {
                    ToastUtils.showToast(context, msg);
                }catch (Exception e){}
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Opens the screen in management mode; no "return" extra is set.
     */
    public static void startCarManage(Activity activity) {
        activity.startActivity(new Intent(activity, CarManageActivity.class));
    }

    /**
     * Opens the screen in selection mode. The caller receives the chosen car as JSON under
     * "carMap" in its result for requestCode.
     */
    public static void startCarManageForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity,CarManageActivity.class);
        intent.putExtra("return",true);
        activity.startActivityForResult(intent,requestCode);
    }



    /**
     * Static wrapper that calls loadCars on the given instance.
     */
    public static  void loadCarsPage(CarManageActivity carManageActivity, int pageNum) {
        carManageActivity.loadCars(pageNum);
    }
}
