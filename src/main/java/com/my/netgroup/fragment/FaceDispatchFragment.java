/*
 * Shows a paged list of shipping orders under status tabs, filtered by search text and an optional
 * time range, and sends order actions to other screens. Each tab carries an integer status tag.
 * Tab selection, search, the drawer's time range, pull-to-refresh, load-more and resuming all lead
 * to loadOrders, which builds query parameters from the selected tab and current filters and
 * issues a GET request. The orders list is shared by the adapter and the refresh layout, and the
 * success callback hands it to ReturnUtil.manageOrder with the response. initListener reads tab 0
 * and the adapter, so both must exist before it runs.
 */
package com.my.netgroup.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import util.json.JsonUtil;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.activity.LocationCheckActivity;
import com.my.netgroup.activity.OrderDetailActivityNew;
import com.my.netgroup.activity.PickUpActivity;
import com.my.netgroup.activity.SignInAffirmActivityNew;
import com.my.netgroup.activity.UpUnusualActivity;
import com.my.netgroup.activity.WaitOrderActivity;
import com.my.netgroup.adapter.DispatchOrderItemAdapter;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;
import com.my.netgroup.view.MyScreenDrawer;

import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.base.BaseFragment;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FaceDispatchFragment extends BaseFragment {


    @BindView(R.id.et_edittext)
    public GraySquareEditext searchEditext;
    @BindView(R.id.tb_dispatch)
    public TabLayout tabLayout;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.sp_selecttime_list)
    public MyScreenDrawer drawer;
    public DispatchOrderItemAdapter adapter;
    /**
     * This exact list instance is given to the adapter and the refresh layout in initView, so
     * assigning a new list here would leave them holding the old one; change it only in place.
     */
    public List<OrderBean> orders = new ArrayList<>();
    /**
     * Empty means no time filter; loadOrders sends the range only when both startTime and endTime
     * are non-empty.
     */
    public String startTime = "";
    public String endTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_second;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // The second argument becomes the tab's tag and is the status sent by loadOrders. Tab
        // positions 0 to 4 follow this call order, which the title switch in loadOrders depends
        // on.
        addTab("待审核", -5);
        addTab("待提货", 0);
        addTab("待卸货", 1);
        addTab("待签收", 2);
        addTab("已取消", -4);
    }

    @Override
    public void initView() {
        searchEditext.getEtSearch().setHint("请输入搜索内容");
        showStatusView(BaseFragment.StatusType.DEFAULT_STATUS, mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DispatchOrderItemAdapter(getContext(), orders);
        mRecyclerView.setAdapter(adapter);
        // Giving the refresh layout the same list and adapter the RecyclerView uses lets it work
        // on the rows that are on screen.
        mRefreshLayout.dataList = orders;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initListener() {
        // Stores the chosen range before reloading, because loadOrders reads the fields, not these
        // parameters.
        drawer.resultListener = (startTime, endTime) -> {
            this.startTime = startTime;
            this.endTime = endTime;
            mRefreshLayout.setIsRefresh(true);
            loadOrders(mRefreshLayout.getStart());
        };
        drawer.timeLayout.setVisibility(View.VISIBLE);
        //搜索
        searchEditext.setOnKeyBoardClickListener((text) -> {
            // A search reload keeps any time range already chosen in the drawer.
            mRefreshLayout.setIsRefresh(true);
            loadOrders(mRefreshLayout.getStart());
        });
        //刷新
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                // Load-more passes the layout's page number through unchanged, keeping the current
                // search, time range and tab.
                loadOrders(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {
                // Pull-to-refresh drops the search text and time range before loading, so it
                // always shows the unfiltered list for the current tab.
                searchEditext.getEtSearch().setText("");
                startTime = "";
                endTime = "";
                loadOrders(page);
            }
        });
        //切换tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());

            }
        });
        // getTabAt(0) returns null unless initData has already added the tabs.
        tabLayout.getTabAt(0).select();
        //订单操作的回调
        adapter.listener = new DispatchOrderItemAdapter.OrderItemListener() {
            @Override
            public void onUnusualReport(OrderBean order) {
                UpUnusualActivity.start(getActivity(), JsonUtil.toJson(order));
            }

            @Override
            public void onSureClick(OrderBean order) {
                // -5 opens WaitOrderActivity, 0 and 1 both open PickUpActivity with true and false
                // respectively, and 2 or 12 open the sign-in screen. Any other status, such as -4,
                // does nothing.
                switch (order.getShippingStatus()) {
                    case -5:
                        WaitOrderActivity.start(getActivity(), JsonUtil.toJson(order));
                        break;
                    case 0:
                        PickUpActivity.start(getActivity(), JsonUtil.toJson(order), true);
                        break;
                    case 1:
                        PickUpActivity.start(getActivity(), JsonUtil.toJson(order), false);
                        break;
                    case 2:
                    case 12:
                        SignInAffirmActivityNew.start(getActivity(), JsonUtil.toJson(order));
                        break;
                }
            }

            @Override
            public void onCarPathClick(OrderBean order) {
                LocationCheckActivity.launchWithOrder(getActivity(), JsonUtil.toJson(order));
            }

            @Override
            public void onOrderDetailClick(OrderBean order) {
                // Only the shipping id is passed here, while the other actions pass the whole
                // order as JSON.
                OrderDetailActivityNew.start(getActivity(), order.getShippingId());
            }

            @Override
            public void onDetailClick(OrderBean order, int position) {
            }

        };
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the start page on every resume, so the list is refreshed after returning
        // from any screen opened above.
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());
    }

    public final void loadOrders(int page) {
        HttpParams params = new HttpParams();
        // The search text is sent only when it is not empty.
        if (!ViewUtil.getViewString(searchEditext.getEtSearch()).isEmpty())
            params.put("appSerach", ViewUtil.getViewString(searchEditext.getEtSearch()));
        // For example, startTime "x" with endTime "" sends neither time, because both must be set.
        if (!this.startTime.isEmpty() && !this.endTime.isEmpty()) {
            params.put("beginTime", this.startTime);
            params.put("endTime", this.endTime);
        }
        // Tags are set as Integers in addTab, so the cast holds for every tab created there.
        int status = (Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
        // Tab status 2 asks for both 2 and 12 as a comma list, matching onSureClick, which treats
        // 12 like 2.
        if (status == 2) {
            params.put("shippingStatusList", "2,12");
        } else {
            params.put("shippingStatus", status);
        }
        params.put("page", page);
        // Page size comes from the refresh layout, so paging and row count stay in step with its
        // load-more handling.
        params.put("rows", mRefreshLayout.getPageNum());
        GetRequest<QueryMsg<PageResult<OrderBean>>> httpRequest = new GetRequest<>("http://api.example/order/v1/tmsShipping/list");
        httpRequest.params(params).execute(new DialogCallback<QueryMsg<PageResult<OrderBean>>>(getActivity(), true) {
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<OrderBean>>> response, String msg) {
                // The response, refresh layout, status layout manager and shared orders list are
                // all handed over here to update the screen.
                ReturnUtil.manageOrder(getActivity(), response, mRefreshLayout, statusLayoutManager, orders);
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tab)).setText("待审核");
                ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title_tab)).setText("待提货");
                ((TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title_tab)).setText("待卸货");
                ((TextView) tabLayout.getTabAt(3).getCustomView().findViewById(R.id.tv_title_tab)).setText("待签收");
                ((TextView) tabLayout.getTabAt(4).getCustomView().findViewById(R.id.tv_title_tab)).setText("已取消");
                // All five labels were reset just above, so only the selected tab shows a count.
                // For example, a total of 7 with position 1 selected adds "(7)" to that tab's
                // label. Cases follow the addTab order in initData.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("待审核(" + response.body().data.getTotal() + ")");
                        break;
                    case 1:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("待提货(" + response.body().data.getTotal() + ")");
                        break;
                    case 2:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("待卸货(" + response.body().data.getTotal() + ")");
                        break;
                    case 3:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("待签收(" + response.body().data.getTotal() + ")");
                        break;
                    case 4:
                        ((TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)).setText("已取消(" + response.body().data.getTotal() + ")");
                        break;
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // Fail and error handling are the same: stop the header or footer animation and
                // show the error layout.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onError(String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    public void addTab(String name, int status) {
        TabLayout.Tab tabItem = tabLayout.newTab();
        // The tab view is inflated with no parent and attached later through setCustomView.
        View tabView = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        ((TextView) tabView.findViewById(R.id.tv_title_tab)).setText(name);
        tabItem.setTag(status);
        tabItem.setCustomView(tabView);
        // The selection flag is true only while the layout has no tabs, so the first tab added
        // becomes selected.
        tabLayout.addTab(tabItem, tabLayout.getTabCount() == 0);
    }

}
