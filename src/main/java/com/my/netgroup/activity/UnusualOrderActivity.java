/*
 * Shows shipping exceptions in two tabs, each tab tagged with the shippingExceptionStatus value it
 * requests. Tab selection, pull-to-refresh, load-more and onResume all lead to loadData, which
 * GETs one page for the selected tab. loadData hands the response to ReturnUtil.exceptionSuccess
 * together with listBeans, the same list the adapter and the refresh layout hold. Row actions from
 * the adapter go through UnusualOrderActivityListener, where recover and confirm open a
 * CommentDialog whose listener acts on confirmation, and handleException posts to resumeExc or
 * confirmExc. loadData needs a selected tab to exist, which addTab provides by selecting the first
 * tab added.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.adapter.UnusualOrderAdapter;
import com.my.netgroup.bean.TmsExceptionsBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback.activity.UnusualOrderCancelListener;
import app.callback.activity.UnusualOrderConfirmListener;
import app.callback.activity.UnusualOrderRefreshCallback;
import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 异常运单
 */

public class UnusualOrderActivity extends BaseActivity {
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tb)
    public TabLayout tabLayout;

    /**
     * The one list shared by mAdapter, mRefreshLayout.dataList and ReturnUtil.exceptionSuccess; it
     * is filled in place, never replaced, so all three keep seeing the same data.
     */
    public List<TmsExceptionsBean> listBeans = new ArrayList<>();
    public UnusualOrderAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_unusual_order;
    }


    @Override
    public boolean hasToolbar() {
        return true;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UnusualOrderActivity.class));
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, toolbar);
        toolbar.setTitle("异常运单");
        // Tab tags are the status values sent to the server: the first tab sends 1 and the second
        // sends 4. Adding the first tab also selects it.
        addTab("异常待处理", 1);
        addTab("异常运单", 4);


        showStatusView(StatusType.NORMAL_STATUS, mRecyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,
                DpUtil.dp2px(this, 6), getResources().getColor(R.color.common_color_bg)));

        mAdapter = new UnusualOrderAdapter(this, listBeans);

        mRecyclerView.setAdapter(mAdapter);

        // The refresh layout gets the same list and adapter the RecyclerView uses, so they must be
        // set after mAdapter is created.
        mRefreshLayout.dataList = listBeans;
        mRefreshLayout.dataAdapter = mAdapter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Switching tabs marks the next load as a refresh and loads the layout's starting page, so
        // results from the other tab are not paged onto the current list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mRefreshLayout.setIsRefresh(true);
                loadData(mRefreshLayout.getStart());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // mAdapter must already exist here, which initView ensures.
        mAdapter.listener = new UnusualOrderActivityListener();

        // Pull-to-refresh and load-more both hand over the page number chosen by the refresh
        // layout; loadData does not track pages itself.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout, int page) {
                loadData(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int page) {
                loadData(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the starting page on each resume, so the list reflects any exception
        // handled on another screen or by a dialog here.
        mRefreshLayout.setIsRefresh(true);
        loadData(mRefreshLayout.getStart());

    }


    /**
     * Static entry point that only forwards to loadData.
     */
    public static void loadPage(UnusualOrderActivity activity, int page) {
        activity.loadData(page);
    }

    public final void loadData(int page) {
        HttpParams params = new HttpParams();
        // Reads the selected tab's tag and unboxes it to int; if no tab were selected, getTabAt
        // would return null and this line would throw, so tabs must be added before any load.
        TabLayout.Tab tabAt = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        int shippingExceptionStatus = (int) tabAt.getTag();
        params.put("shippingExceptionStatus", shippingExceptionStatus);
        params.put("page", page);
        // rows takes mRefreshLayout.getPageNum(), while page comes from the caller.
        params.put("rows", mRefreshLayout.getPageNum());
        new GetRequest<QueryMsg<PageResult<TmsExceptionsBean>>>(
                "http://api.example/order/v1/tmsShippingException/list")
                .params(params)
                .execute(new DialogCallback<QueryMsg<PageResult<TmsExceptionsBean>>>(this, true) {

                    @Override
                    public void onError(String message) {
                        // Error and failure are handled the same way: the refresh header or footer
                        // is closed so the spinner stops, and the error layout replaces the list.
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayoutManager.showErrorLayout();

                    }

                    @Override
                    public void onSuccess(Response<QueryMsg<PageResult<TmsExceptionsBean>>> response, String message) {

                        // List merging, refresh-versus-append handling and status display are left
                        // to ReturnUtil, which gets the layout, status manager and listBeans.
                        ReturnUtil.exceptionSuccess(UnusualOrderActivity.this, response, mRefreshLayout, statusLayoutManager, listBeans);

                    }
                });
    }


    /**
     * Posts the exception's id, shipping id and type to one of two endpoints: isExclude true
     * selects resumeExc and false selects confirmExc. Both use the same parameters and callback.
     */
    public static void handleException(UnusualOrderActivity activity, TmsExceptionsBean listBean, boolean isExclude) {
        HttpParams requestParams = new HttpParams();
        requestParams.put("exceptionId", listBean.getExceptionId());
        requestParams.put("shippingId", listBean.getShippingId());
        requestParams.put("shippingExceptionType", listBean.getShippingExceptionType());

        String url;
        if (isExclude) {
            url = "http://api.example/order/v1/tmsShippingException/resumeExc";
        } else {
            url = "http://api.example/order/v1/tmsShippingException/confirmExc";
        }
        new PostRequest<>(url)
                .params(requestParams)
                .execute(new UnusualOrderRefreshCallback(activity, activity, true));
    }

    /**
     * Row actions of the exception list; recover and confirm ask first, and the work happens in
     * UnusualOrderConfirmListener / UnusualOrderCancelListener only once the user confirms.
     */
    public class UnusualOrderActivityListener implements UnusualOrderAdapter.UnusualOrderListener {
        /**
         * Exposes the enclosing activity as a field, so the dialog listeners that receive this
         * object can reach it.
         */
        public final UnusualOrderActivity activity = UnusualOrderActivity.this;

        @Override
        public void onDetail(TmsExceptionsBean exception) {
            // Detail opens at once with the shipping id and no dialog, unlike the other two
            // actions.
            OrderDetailActivityNew.start(activity, exception.getShippingId());
        }

        // Recovery (resumeExc) goes through a confirmation dialog.
        @Override
        public void onRecover(TmsExceptionsBean exception) {
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.messageText = "确定对此运单进行异常恢复吗？";
            dialog.listener = new UnusualOrderConfirmListener(this, exception);
            dialog.show();
        }

        // Confirming the exception (confirmExc) also asks first. The dialog text warns that the
        // shipment will not be settled or invoiced afterwards.
        @Override
        public void onConfirmException(TmsExceptionsBean exception) {
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.messageText = "确定当前运单状态为异常运单吗？确定异常后该运单将不再进行结算，并且不可开具发票";
            // The dialog only holds the listener; nothing is sent until the listener runs.
            dialog.listener = new UnusualOrderCancelListener(this, exception);
            dialog.show();
        }
    }

    /**
     * 异常待处理和异常运单
     */
    public void addTab(String title, int exceptionStatus) {
        // Each tab uses a custom view inflated from tabitem_latout, with its title set on
        // tv_title_tab.
        TabLayout.Tab tab = tabLayout.newTab();
        View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        ((TextView) view.findViewById(R.id.tv_title_tab)).setText(title);
        // The tag is the status value loadData later reads with an int cast, so it must stay an
        // Integer.
        tab.setTag(exceptionStatus);
        tab.setCustomView(view);
        // Only the first tab added is selected, so the tab added first is the one loaded at start.
        boolean selected = tabLayout.getTabCount() == 0;
        tabLayout.addTab(tab, selected);
    }
}
