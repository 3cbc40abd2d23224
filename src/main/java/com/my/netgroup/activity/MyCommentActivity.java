/*
 * Shows the user's received and published evaluations in two tabs, with paging through
 * MySmartRefreshLayout. Every load goes through requestComments, which picks one of two list
 * endpoints from the selected tab position and merges the returned page into comments. The adapter
 * and the refresh layout share that list. A tab change clears the list and fetches the start page,
 * pull-to-refresh and load-more fetch the page the layout supplies, and a row tap opens the detail
 * screen for that comment.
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
import com.my.netgroup.R;
import com.my.netgroup.adapter.MyCommentAdapter;
import com.my.netgroup.bean.CommentBean;
import com.my.netgroup.bean.CommentListBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.view.MySmartRefreshLayout;

import app.ui.base.BaseActivity;
import app.http.callback.BaseCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srf)
    public MySmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tb)
    public TabLayout tabLayout;

    public static void start(Activity context) {
        Intent intent = new Intent(context, MyCommentActivity.class);
        context.startActivity(intent);
    }

    public MyCommentAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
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
    public void initData() {
        // The first load uses selectedTab 0, so it calls the group appraisal endpoint.
        requestComments(selectedTab,mRefreshLayout.getStart());
    }

    public List<CommentBean> comments = new ArrayList<>();
    /**
     * Holds the tab position (0 or 1), not the tag code given in addTab. Both requestComments and
     * the detail tap branch on it.
     */
    public int selectedTab = 0;
    @Override
    public void initView() {
        toolbar.setTitle("我的评价");
        addTab("收到评价",1);
        addTab("发布评价",2);
        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DpUtil.dp2px(this,6),getResources().getColor(R.color.common_line_color)));
        adapter = new MyCommentAdapter(this,comments);
        mRecyclerView.setAdapter(adapter);
        // Same list object as the adapter's, so merging into comments updates both the rows and
        // the paging state.
        mRefreshLayout.dataList = comments;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the old tab's rows first. The refresh flag makes onSuccess clear again
                // before it adds the new page.
                comments.clear();
                selectedTab = tab.getPosition();
                mRefreshLayout.setIsRefresh(true);
                requestComments(selectedTab,mRefreshLayout.getStart());
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {
                requestComments(selectedTab,page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                requestComments(selectedTab,page);
            }
        });
        adapter.setOnItemClickListener(new MyCommentAdapter.OnItemClickListener() {
            @Override
            public void onDetailClick(int position) {
                // The comment opened comes from the comments list at the tagged position; the
                // adapter draws the same list. The tab that listed it names its endpoint.
                MyCommentDetailsActivity.start(MyCommentActivity.this, comments.get(position), selectedTab != 1, false);
            }
        });

    }

    /**
     * Position 1 (the second tab) calls the driver appraisal list, and any other position calls
     * the group list. Each request sends flag 1, the given page and the layout's page size as
     * rows.
     */
    public final void requestComments(int tabPosition,int page) {
        String url="http://freight.example/";
        if (tabPosition==1){
            url+="order/api/v1/tmsDriverAppraisal/list";
        }else {
            url+="order/api/v1/tmsGroupAppraisal/list";
        }
        new GetRequest<QueryMsg<CommentListBean>>(url)
                .params("flag", 1)
                .params("page", page)
                .params("rows", mRefreshLayout.getPageNum())
                .execute(new BaseCallback<QueryMsg<CommentListBean>>(this,true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<CommentListBean>> response, String message) {
                        // Expects the body and its data to be present; only the inner list may be
                        // null or empty.
                        List<CommentBean> list = response.body().getData().getList();
                        // On a refresh the list is replaced; otherwise the page is appended. For
                        // example, a load-more page of 0 items with 10 already shown keeps the 10,
                        // shows the no-more toast and the success view, while 0 items in total
                        // shows the empty view.
                        if (mRefreshLayout.getIsRefresh()){
                            comments.clear();
                        }
                        if (null != list && list.size()> 0){
                            comments.addAll(list);
                        }
                        if (comments.size()==0){
                            statusLayoutManager.showEmptyLayout();
                        }else {
                            if (null==list || list.size()==0){
                                MyCommentActivity.this.showToast("没有更多数据了！");
                            }
                            statusLayoutManager.showSuccessLayout();
                        }
                        mRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onError(String message) {
                        // Any exception from the toast is swallowed, so the header or footer still
                        // closes and the status view still switches.
                        try {
                            ToastUtils.showToast(activity,message);
                        }catch (Exception e){

                        }
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayoutManager.showEmptyLayout();
                    }

                    @Override
                    public void onSuccessNoData(Response<QueryMsg<CommentListBean>> response, String message) {
                        statusLayoutManager.showEmptyLayout();
                        mRefreshLayout.closeHeaderOrFooter();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        try {
                            ToastUtils.showToast(activity,message);
                        }catch (Exception e){

                        }
                        mRefreshLayout.closeHeaderOrFooter();
                        statusLayoutManager.showErrorLayout();
                    }
                }
        );
    }


    /**
     * Inflates a custom tab view with the title and stores code as the tag. Only the first tab
     * added is selected, which matches selectedTab starting at 0.
     */
    public void addTab(String text,int code){
        TabLayout.Tab tab = tabLayout.newTab();
        View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        TextView title_tab = (TextView) view.findViewById(R.id.tv_title_tab);
        title_tab.setText(text);
        tab.setTag(code);
        tab.setCustomView(view);
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
    }

}
