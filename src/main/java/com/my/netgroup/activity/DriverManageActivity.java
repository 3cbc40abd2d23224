/*
 * Pages a driver list from the server into a RecyclerView, filtered by an optional name search.
 * Every load goes through requestDrivers, which sends the page number, page size and search text
 * as a GET. It hands the result to ReturnUtil.manageSuccess together with the items list that the
 * adapter and refresh layout also hold. First load, keyboard search, pull-to-refresh and load-more
 * all call it with a start value from the refresh layout. The "return" extra picks one of two
 * uses: plain management opens AddDriverActivity for a tapped driver, while selection mode, set by
 * launchForResult, returns that driver as JSON.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.my.netgroup.R;
import com.my.netgroup.adapter.DriverManageAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import app.ui.base.BaseActivity;
import app.http.callback.BaseCallback;
import app.http.model.PageResult;
import util.json.JsonUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DriverManageActivity extends BaseActivity {
    public DriverManageAdapter adapter;
    public List<SelfHashMap<String, Object>> items = new ArrayList<>();
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.et_edittext)
    public GraySquareEditext searchEditext;

    /**
     * Static route to requestDrivers used by load-more; it adds nothing of its own.
     */
    public static void reloadPage(DriverManageActivity activity, int page) {
        activity.requestDrivers(page);
    }

    public final void requestDrivers(int page) {
        HttpParams params = new HttpParams();
        // A blank search box adds no driverName key, so the server gets an unfiltered query; any
        // non-empty text is sent as the name filter.
        if (!ViewUtil.getViewString(this.searchEditext.getEtSearch()).isEmpty()) {
            params.put("driverName", ViewUtil.getViewString(this.searchEditext.getEtSearch()));
        }
        params.put("page", page);
        // rows takes its value from the refresh layout's getPageNum, so the page size is decided
        // there.
        params.put("rows", this.mRefreshLayout.getPageNum());
        new GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>>("http://api.example/user/v1/tmsUserDriver/findAllDriverAndIdCard").params(params).execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onError(String msg) {
                // Toast failures are swallowed so the refresh indicator still closes and the error
                // view still shows.
                try {
                    ToastUtils.showToast(this.activity, msg);
                } catch (Exception e) {
                }
                DriverManageActivity.this.mRefreshLayout.closeHeaderOrFooter();
                DriverManageActivity.this.statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int code, String msg) {
                try {
                    ToastUtils.showToast(this.activity, msg);
                } catch (Exception e) {
                }
                DriverManageActivity.this.mRefreshLayout.closeHeaderOrFooter();
                DriverManageActivity.this.statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // On success, adding rows, closing the indicator and choosing the status view are
                // left to ReturnUtil.manageSuccess, which receives the same items list the adapter
                // draws.
                ReturnUtil.manageSuccess(DriverManageActivity.this, response, DriverManageActivity.this.mRefreshLayout, DriverManageActivity.this.statusLayoutManager, DriverManageActivity.this.items);
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                DriverManageActivity.this.mRefreshLayout.closeHeaderOrFooter();
                DriverManageActivity.this.statusLayoutManager.showEmptyLayout();
            }
        });
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_driver_manage;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // The refresh flag is set before requesting the first page, the same pair of steps the
        // keyboard search uses.
        this.mRefreshLayout.setIsRefresh(true);
        requestDrivers(this.mRefreshLayout.getStart());
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        // Only launchForResult sets "return"; launch leaves it out, so the default false gives the
        // management title.
        boolean isHaveReturn = getIntent().getBooleanExtra("return", false);
        if (isHaveReturn) {
            this.toolbar.setTitle("驾驶员选择");
        } else {
            this.toolbar.setTitle("驾驶员管理");
        }
        this.toolbar.setRightTextAndColor("添加", R.color.white);
        // Starts the RecyclerView in the normal status; the request callbacks later switch
        // statusLayoutManager to its error or empty layout.
        showStatusView(BaseActivity.StatusType.NORMAL_STATUS, this.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        this.mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DpUtil.dp2px(this, 6.0f), getResources().getColor(R.color.white)));
        this.adapter = new DriverManageAdapter(this, this.items);
        this.mRecyclerView.setAdapter(this.adapter);
        // the refresh layout keeps the list and adapter it pages into
        this.mRefreshLayout.dataList = this.items;
        this.mRefreshLayout.dataAdapter = this.adapter;
    }

    @Override
    public void initListener() {
        this.toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDriverActivity.startWithPage(DriverManageActivity.this, 0);
            }
        });
        this.adapter.setOnCarClickListener(new DriverManageAdapter.OnCarClickListener() {
            @Override
            public void onCarClick(int position) {
                //选择模式下返回所选司机，否则进入司机详情
                if (getIntent().getBooleanExtra("return", false)) {
                    // In both branches the tapped map goes out as JSON: in selection mode it is
                    // the RESULT_OK data under "driverMap" and the screen closes; otherwise it is
                    // passed to AddDriverActivity.
                    Intent intent = new Intent();
                    intent.putExtra("driverMap", JsonUtil.toJson(items.get(position)));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    AddDriverActivity.startWithDriverMap(DriverManageActivity.this, JsonUtil.toJson(items.get(position)));
                }
            }
        });
        this.searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.KeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String s) {
                DriverManageActivity.this.mRefreshLayout.setIsRefresh(true);
                DriverManageActivity.this.requestDrivers(DriverManageActivity.this.mRefreshLayout.getStart());
            }
        });
        this.mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                // Pull-to-refresh empties the search box before requesting, so a refresh always
                // reloads the unfiltered list. Load-more below leaves the text in place and keeps
                // paging the filtered one.
                DriverManageActivity.this.searchEditext.getEtSearch().setText("");
                DriverManageActivity.this.requestDrivers(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                DriverManageActivity.reloadPage(DriverManageActivity.this, start);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, DriverManageActivity.class));
    }

    /**
     * The caller gets the chosen driver's JSON under "driverMap" in onActivityResult with its
     * requestCode.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DriverManageActivity.class);
        intent.putExtra("return", true);
        activity.startActivityForResult(intent, requestCode);
    }
}
