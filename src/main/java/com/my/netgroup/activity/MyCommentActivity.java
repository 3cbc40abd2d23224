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
import g.i.a.j.e_2;
import g.i.a.k.a;
import g.k.a.a.e.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows received or published appraisals in two tabs. selectedTab selects which list endpoint is
 * queried.
 */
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
        // initData runs after initView has set up the adapter and refresh layout, and loads the
        // first page of the default tab.
        requestComments(selectedTab,mRefreshLayout.getStart());
    }

    public List<CommentBean> comments = new ArrayList<>();
    public int selectedTab = 0;
    @Override
    public void initView() {
        toolbar.setTitle("我的评价");
        addTab("收到评价",1);
        addTab("发布评价",2);
        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        layoutManager.h(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.a(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL, DpUtil.dp2px(this,6),getResources().getColor(R.color.common_line_color)));
        adapter = new MyCommentAdapter(this,comments);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.dataList = comments;
        mRefreshLayout.adapter = adapter;
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }

            @Override
            public void c(TabLayout.g_2 tab) {
                comments.clear();
                // selectedTab takes the tab's position, not the code passed to addTab. Position 1
                // ("发布评价") then selects the driver appraisal endpoint in requestComments.
                selectedTab = tab.e;
                mRefreshLayout.setIsRefresh(true);
                requestComments(selectedTab,mRefreshLayout.getStart());
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(h_2 refreshLayout, int page) {
                requestComments(selectedTab,page);
            }

            @Override
            public void onLoadMore(h_2 refreshLayout, int page) {
                requestComments(selectedTab,page);
            }
        });
        adapter.setOnItemClickListener(new MyCommentAdapter.OnItemClickListener() {
        });

    }

    public final void requestComments(int tabPosition,int page) {
        String url="http://freight.example/";
        // Only 1 selects the driver list. 0, or any other value, falls to the group list.
        if (tabPosition==1){
            url+="order/api/v1/tmsDriverAppraisal/list";
        }else {
            url+="order/api/v1/tmsGroupAppraisal/list";
        }
        new a<QueryMsg<CommentListBean>>(url)
                .params("flag", 1)
                .params("page", page)
                .params("rows", mRefreshLayout.getPageNum())
                .execute(new BaseCallback<QueryMsg<CommentListBean>>(this,true) {
                    @Override
                    public void onSuccess(e_2<QueryMsg<CommentListBean>> response, String message) {
                        List<CommentBean> list = response.a.getData().getList();
                        // A refresh replaces the list, and load-more appends to it. An empty page
                        // with existing items only shows a "no more data" toast.
                        if (mRefreshLayout.getIsRefresh()){
                            comments.clear();
                        }
                        if (null != list && list.size()> 0){
                            comments.addAll(list);
                        }
                        // The empty state is shown only when nothing at all has been loaded.
                        // Otherwise the content view stays.
                        if (comments.size()==0){
                            statusLayoutManager.a();
                        }else {
                            if (null==list || list.size()==0){
                                MyCommentActivity.this.showToast("没有更多数据了！");
                            }
                            statusLayoutManager.d();
                        }
                        mRefreshLayout.j();
                    }

                    @Override
                    public void onError(String message) {
                        try {
                            // The toast is wrapped so that a failure showing it still lets the
                            // refresh layout finish below.
                            ToastUtils.showToast(activity,message);
                        }catch (Exception e){

                        }
                        mRefreshLayout.j();
                        statusLayoutManager.a();
                    }

                    @Override
                    public void onSuccessNoData(e_2<QueryMsg<CommentListBean>> response, String message) {
                        statusLayoutManager.a();
                        mRefreshLayout.j();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        try {
                            ToastUtils.showToast(activity,message);
                        }catch (Exception e){

                        }
                        mRefreshLayout.j();
                        statusLayoutManager.b();
                    }
                }
        );
    }


    public void addTab(String text,int code){
        TabLayout.g_2 tab = tabLayout.c();
        View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        TextView title_tab = (TextView) view.findViewById(R.id.tv_title_tab);
        title_tab.setText(text);
        tab. a = code;
        tab.f = view;
        tab.b();
        tabLayout.a(tab, tabLayout.b.isEmpty());
    }

}
