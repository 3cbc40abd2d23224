/*
 * Lists the logged-in user's own vehicle listings in two tabs, published and offline, and lets
 * each row be taken offline, put back online or deleted after a confirmation dialog. Every load
 * goes through requestList, which reads the selected tab's tag to pick the status filter and uses
 * the page size from MySmartRefreshLayout. The refresh layout is also handed dataList and the
 * adapter. The first page is reloaded on onResume, on a tab change and on event code 400, while
 * load-more asks for later pages. The static updateStatus posts a status change for one listing.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.adapter.MyCarSourceAdapter;
import com.my.netgroup.bean.SelectBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.GetJsonDataUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import app.ui.base.BaseActivity;
import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.callback.activity.CarSourceCancelListener;
import app.callback.activity.CarSourceConfirmListener;
import app.callback.activity.CarSourceRefreshCallback;
import app.ui.widget.dialog.CommentDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyCarSourceActivity extends BaseActivity {
    @BindView(R.id.tl_tablayout)
    public TabLayout tabLayout;
    @BindView(R.id.fl_srl)
    public FrameLayout mFrameLayout;
    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    public MyCarSourceAdapter adapter;
    /**
     * One list shared by the adapter, the refresh layout and ReturnUtil.manageSuccess. Change it
     * in place rather than reassigning it.
     */
    public List<SelfHashMap<String,Object>> dataList = new ArrayList<>();

    public static void start(Activity context) {
        Intent intent = new Intent(context, MyCarSourceActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_carsource;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg){
        switch (msg.getCode()){
            case 400:
                // pull-to-refresh is off on this screen, so the list is reloaded as onResume does
                mRefreshLayout.setIsRefresh(true);
                requestList(mRefreshLayout.getStart());
                break;
        }
    }

    /**
     * Builds the list query from the selected tab: tag 0 sends status 1, and any other tag sends
     * -1. For example, the second tab, added with code 1, sends -1. A tab must be selected, which
     * addTab ensures by selecting the first tab added. page is the page to fetch and rows is the
     * layout's page size.
     */
    public final void requestList(int page){
        HttpParams params = new HttpParams();
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if ((int)tab.getTag() == 0){
            params.put("sourceStatus", 1);  //1-发布中；-1-下架中
        }else {
            params.put("sourceStatus", -1);  //1-发布中；-1-下架中
        }
        // Limits the query to listings created by the logged-in user id.
        params.put("createUserId", Constant.mPreManager.getUserId());
        params.put("page",page);
        params.put("rows",mRefreshLayout.getPageNum());
        GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>> request = new GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>>("http://freight.example/order/v1/tmsCarSource/list")
                .params(params);
        request
                .execute(new DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this,true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String message) {
                        // Merging the page into dataList and switching the status view is left to
                        // ReturnUtil.manageSuccess.
                        ReturnUtil.manageSuccess(MyCarSourceActivity.this, response,mRefreshLayout,statusLayoutManager,dataList);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failure ends load-more and shows the error view, while onError below
                        // shows the empty view instead.
                        super.onFail(code, message);
                        mRefreshLayout.finishLoadMore();
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        mRefreshLayout.finishLoadMore();
                        statusLayoutManager.showEmptyLayout();
                    }
                });
    }

    @Override
    public void initData() {
        // Tags 0 and 1 are the values requestList and the row dialog branch on. The first tab
        // added becomes the selected one.
        addTab("发布中",0);
        addTab("已下线",1);
        setStatusBarTransparent();
        toolbar.setTitle("我的车源");
        toolbar.setRightTextAndColor("发布车源",R.color.white);
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PuclicCarSourceActivity.start(MyCarSourceActivity.this);
            }
        });
        // Sizes the list to the display height minus the bottom edge of the tab bar, as measured
        // at this point of setup.
        mRecyclerView.getLayoutParams().height = getWindowManager().getDefaultDisplay().getHeight()-tabLayout.getBottom();
        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        GetJsonDataUtil util = new GetJsonDataUtil();
        String type = util.getJson(this,"cartype.json");
        ArrayList<SelectBean> parsedTypes = new ArrayList<>();
        // If parsing fails partway, the exception is only logged and the types parsed before it
        // are still added. An unreadable file leaves carTypes empty.
        try {
            JSONArray jsonArray = new JSONArray(type);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                SelectBean bean = gson.fromJson(jsonObject.toString(), SelectBean.class);
                parsedTypes.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        carTypes.addAll(parsedTypes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.VERTICAL,6,getResources().getColor(R.color.color_div)));

        adapter = new MyCarSourceAdapter(this,dataList,true);

        mRecyclerView.setAdapter(adapter);
        // The refresh layout gets the same list and adapter, so paging state and the shown rows
        // stay on one list.
        mRefreshLayout.dataList = dataList;
        mRefreshLayout.dataAdapter = adapter;


    }
    public ArrayList<SelectBean> carTypes = new ArrayList<>();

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
                // Marks the load as a refresh and fetches the start page, so the newly selected
                // tab's status replaces the old rows.
                mRefreshLayout.setIsRefresh(true);
                MyCarSourceActivity.this.requestList(mRefreshLayout.getStart());
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        // Only load-more is enabled, which is why onRefresh below does nothing.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                // The page number comes from MySmartRefreshLayout; loadPage only forwards it to
                // requestList.
                MyCarSourceActivity.loadPage(MyCarSourceActivity.this,page);
            }
        });
        // Uses the adapter created in initData, so initData must have run before this.
        adapter.setOnItemClickListener(new CarSourceActionListener());
    }

    /**
     * Row actions of the list; each asks for confirmation, then CarSourceConfirmListener or
     * CarSourceCancelListener updates the status through activity.
     */
    public class CarSourceActionListener implements MyCarSourceAdapter.OnItemClickListener {
        /**
         * The outer activity, handed to the dialogs. The confirm and cancel listeners receive this
         * listener and reach the activity through it.
         */
        public final MyCarSourceActivity activity = MyCarSourceActivity.this;

        /**
         * The tab is read at click time, so the question matches the list currently shown.
         */
        @Override
        public void onStatusClick(SelfHashMap<String, Object> map) {
            //当前标签 tag 为 0 时询问下线，否则询问上线
            String message = ((Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag()).intValue() == 0
                    ? "您确定下线该车辆吗？"
                    : "您确定上线该车辆吗？";
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.messageText = message;
            dialog.listener = new CarSourceConfirmListener(this, map);
            dialog.show();
        }

        @Override
        public void onDeleteClick(SelfHashMap<String, Object> map) {
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "确定";
            dialog.messageText = "您确定删除该车辆吗？";
            dialog.listener = new CarSourceCancelListener(this, map);
            dialog.show();
        }
    }

    /**
     * Static entry to requestList for a given activity and page.
     */
    public  static  void loadPage(MyCarSourceActivity activity,int pageNum){
        activity.requestList(pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen, including from the publish screen opened by the toolbar
        // button, reloads the first page of the selected tab as a refresh.
        mRefreshLayout.setIsRefresh(true);
        requestList(mRefreshLayout.getStart());
    }
    /**
     * Posts a new status for one listing id. Only status 1 also sends the current time as
     * updateTime; for example, status -1 sends just the id and the status.
     * CarSourceRefreshCallback, given the activity twice, handles the reply.
     */
    public static void updateStatus(MyCarSourceActivity activity,int id , int status){
        HttpParams params = new HttpParams();
        params.put("sourcecId",id);
        params.put("sourceStatus",status);
        if (status == 1){
            params.put("updateTime", TimeUtil.getNowStr());
        }
        new PostRequest<>("http://freight.example/order/v1/tmsCarSource/update")
                .params(params)
                .execute(new CarSourceRefreshCallback(activity,activity,true));

    }


    /**
     * Inflates a custom tab view with the title and stores code as the tab tag. The
     * getTabCount()==0 flag selects only the first tab added, so requestList finds a selected tab
     * once any tab exists.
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
