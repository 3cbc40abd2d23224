/*
 * Shows the user's plans as a paged list filtered by a status tab and an optional goods name, and
 * lets each plan be confirmed, closed, edited, viewed or sent out for dispatch. Every load goes
 * through requestOrderList, which reads the search text and the selected tab's tag when it builds
 * the query. Search, tab changes, onResume and a status-500 event all reload from the first page,
 * and scrolling loads further pages. The result is merged into orderList, the list that the
 * adapter, the refresh layout and ReturnUtil all share. Status updates post the new code and leave
 * the reply to PlanManagerRefreshCallback.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.activity.PlanManagerRefreshCallback;
import app.ui.base.BaseActivity;
import app.http.callback.BaseCallback;
import app.http.model.PageResult;
import app.ui.widget.dialog.CommentDialog;

import butterknife.BindView;

import util.json.JsonUtil;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.adapter.SelectPlanAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;
import com.my.netgroup.util.ReturnUtil;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 计划管理列表
 */
public class PlanManagerActivity extends BaseActivity {

    @BindView(R.id.et_edittext)
    public GraySquareEditext searchEditext;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tab)
    public TabLayout tabLayout;

    public SelectPlanAdapter adapter;
    /**
     * Shared with the adapter, the refresh layout and ReturnUtil.manageSuccess, so all of them see
     * the same plan rows.
     */
    public List<SelfHashMap<String, Object>> orderList = new ArrayList<>();

    public static void start(Activity activity){
        Intent intent = new Intent(activity, PlanManagerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_select_plan;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Called on the main thread; only messages whose code is 500 trigger a pull-down refresh, and
     * the refresh handler then clears the search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg){
        if (msg.getCode() == 500){
            this.mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, toolbar);

        toolbar.setTitle("计划管理");

        // Tags 0 to 3 set here become the orderStatus query value, and the first tab added is the
        // one selected.
        addTab("已取消", 0);
        addTab("待生效", 1);
        addTab("派车中", 2);
        addTab("已完成", 3);

        this.searchEditext.getEtSearch().setHint("请输入货物名称");

        // Starts in the normal state; requestOrderList later switches this to the list, empty or
        // error view depending on the reply.
        showStatusView(StatusType.NORMAL_STATUS,this.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //智能刷新布局
        adapter = new SelectPlanAdapter(this, orderList,true);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.dataList = orderList;
        mRefreshLayout.dataAdapter = adapter;

    }

    @Override
    public void initListener() {
        // A keyboard search reloads from the first page with the typed text, which
        // requestOrderList reads from the field.
        this.searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.KeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String text) {
                mRefreshLayout.setIsRefresh(true);
                requestOrderList(mRefreshLayout.getStart());
            }
        });

        //智能刷新加载
        this.mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int pageNum) {
                // Next page for the same tab and search text, which are read again from the views.
                loadPage(PlanManagerActivity.this, pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout, int pageNum) {
                // Pull-down refresh clears the search first, so the reloaded list is not filtered
                // by goods name.
                searchEditext.getEtSearch().setText("");
                requestOrderList(pageNum);
            }
        });

        // Confirm and close ask for confirmation and then post status 3 or 0, the same codes used
        // as tab tags; edit and detail pass the orderId, and both dispatch actions pass the whole
        // row as JSON.
        this.adapter.listener = new SelectPlanAdapter.PlanActionListener() {
            @Override
            public void onSurePlan(SelfHashMap<String, Object> item) {
                CommentDialog dialog = new CommentDialog(PlanManagerActivity.this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.messageText = "是否需要操作此计划？";
                dialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            updateOrderStatus(PlanManagerActivity.this, item.getInteger("orderId"), 3);
                        }
                    }
                };
                dialog.show();
            }

            @Override
            public void onQrSendcar(SelfHashMap<String, Object> item) {
                QRAllotCoodActivity.start(PlanManagerActivity.this, JsonUtil.toJson(item));
            }

            @Override
            public void onOrderSendcar(SelfHashMap<String, Object> item) {
                PlanSendCarActivity.start(PlanManagerActivity.this,JsonUtil.toJson(item));
            }

            @Override
            public void onEditPlan(SelfHashMap<String, Object> item) {

                CreatPlanActivity.startForEdit(PlanManagerActivity.this,item.getInteger("orderId"), true);
            }

            @Override
            public void onClosePlan(SelfHashMap<String, Object> item) {
                CommentDialog dialog = new CommentDialog(PlanManagerActivity.this);
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.messageText = "是否需要操作此计划？";
                dialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            updateOrderStatus(PlanManagerActivity.this, item.getInteger("orderId"), 0);
                        }
                    }
                };
                dialog.show();
            }

            @Override
            public void onDetailPlan(SelfHashMap<String, Object> item) {
                CreatPlanActivity.startWithOrderId(PlanManagerActivity.this,item.getInteger("orderId"));
            }
        };

        // Each tab change reloads from the first page using the new tab's status tag.
        this.tabLayout.addOnTabSelectedListener (new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mRefreshLayout.setIsRefresh(true);
                requestOrderList(mRefreshLayout.getStart());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the activity returns to the foreground, so changes made on the edit,
        // detail or dispatch screens opened from this list show up without a manual refresh.
        this.mRefreshLayout.setIsRefresh(true);
        requestOrderList(mRefreshLayout.getStart());
    }

    /**
     * goodsName is sent only when the search text is non-empty; orderStatus comes from the
     * selected tab, and the page size is taken from the refresh layout's getPageNum.
     */
    public final void requestOrderList(int pageNum) {
        HttpParams params = new HttpParams();
        if (!ViewUtil.getViewString(this.searchEditext.getEtSearch()).isEmpty()){
            params.put("goodsName", ViewUtil.getViewString(this.searchEditext.getEtSearch()));//货物名称
        }
        // The cast holds because every tab is created by addTab with an int tag.
        int orderStatus = (Integer)this.tabLayout.getTabAt(this.tabLayout.getSelectedTabPosition()).getTag();
        params.put("orderStatus", orderStatus);//订单状态
        params.put("page", pageNum);
        params.put("rows", mRefreshLayout.getPageNum());
        GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>> request = new GetRequest<>("http://logistics.example/order/v1/order/list");//TMS订单列表
        request.params(params);
        request.execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this,true) {
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // ReturnUtil.manageSuccess receives the shared list, the refresh layout and the
                // status manager to apply the page of results.
                ReturnUtil.manageSuccess(PlanManagerActivity.this, response, mRefreshLayout,statusLayoutManager, orderList);
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // Both the no-data and the failure paths end the refresh before
                // showing the empty or error view.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onError(String message) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int code, String message) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    public static void loadPage(PlanManagerActivity activity, int pageNum) {
        activity.requestOrderList(pageNum);
    }

    /**
     * Static so the dialog callbacks can call it with the activity; PlanManagerRefreshCallback
     * handles the reply.
     */
    public static void updateOrderStatus(PlanManagerActivity activity, int orderId, int newStatus) {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("orderStatus", newStatus);

        PostRequest<QueryMsg<Object>> request = new PostRequest<>("http://logistics.example/order/v1/order/update/logistics");
        request.params(params);
        request.execute(new PlanManagerRefreshCallback(activity, activity, true));
    }

    /**
     * Each tab uses the custom title view from tabitem_latout; only the first tab added is
     * selected, because the tab count is zero only then.
     */
    public void addTab(String title, int type) {
        TabLayout.Tab item = this.tabLayout.newTab();
        View tabView = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        TextView titleView = tabView.findViewById(R.id.tv_title_tab);
        titleView.setText(title);
        // Stores the status type as the tab tag that requestOrderList reads back; the custom view
        // is the one inflated above.
        item.setTag(type);
        item.setCustomView(tabView);
        this.tabLayout.addTab(item, this.tabLayout.getTabCount() == 0);
    }
}
