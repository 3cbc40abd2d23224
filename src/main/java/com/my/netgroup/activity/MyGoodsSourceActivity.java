/*
 * Lists the signed-in user's own goods sources in a paged, pull-to-refresh list and lets them act
 * on each row. initData connects the refresh layout to loadGoods and gives that layout the same
 * goodsList and adapter the RecyclerView uses, so a successful page handed to
 * ReturnUtil.manageSuccess lands in the one shared list. onResume reloads every time the screen
 * comes back. Row buttons go to GoodsSourceActionDialog, which opens a confirmation dialog whose
 * listener is given the row. updateOrder posts a status change for one order, and
 * GoodsSourceRefreshCallback handles its reply.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.activity.DialPhoneListener;
import app.callback.activity.GoodsSourceOrderTypeMinusOneListener;
import app.callback.activity.GoodsSourceOrderTypeOneListener;
import app.callback.activity.GoodsSourceOrderTypeThreeListener;
import app.callback.activity.GoodsSourceRefreshCallback;
import app.http.callback.BaseCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.adapter.MyGoodsAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import util.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的货源：自己发布的货源，可修改、结束、上线、下线、拨打电话
 */
public class MyGoodsSourceActivity extends BaseActivity {

    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srf)
    public MySmartRefreshLayout mRefreshLayout;

    /**
     * The adapter and the refresh layout both hold this very list object, so it must be changed in
     * place: a new list assigned here would leave them showing the old one.
     */
    public List<SelfHashMap<String, Object>> goodsList = new ArrayList<>();
    public MyGoodsAdapter goodsAdapter;

    /**
     * Starts the screen with no extras; everything it shows is loaded from the server.
     */
    public static void start(Activity mContext) {
        mContext.startActivity(new Intent(mContext, MyGoodsSourceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_goods_source;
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
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("我的货源");
    }

    @Override
    public void initData() {
        showStatusView(StatusType.NORMAL_STATUS, mRecyclerView);
        // Pull-down and load-more both end in loadGoods, which cannot tell them apart; the refresh
        // layout decides which page number to pass.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                loadGoods(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                loadGoods(start);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 12, getResources().getColor(R.color.common_color_bg)));
        goodsAdapter = new MyGoodsAdapter(this, goodsList);
        mRecyclerView.setAdapter(goodsAdapter);
        // Hands over the shared list and adapter so the refresh layout works on the same rows the
        // RecyclerView displays.
        mRefreshLayout.dataList = goodsList;
        mRefreshLayout.dataAdapter = goodsAdapter;
    }

    @Override
    public void initListener() {
        // goodsAdapter must already exist here, because initData is where it is created.
        goodsAdapter.setOnRobClickListener(new GoodsSourceActionDialog(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the refresh flag before loading from the layout's current start page, so returning
        // from RobBillsActivity or any other screen reloads the list.
        mRefreshLayout.setIsRefresh(true);
        loadGoods(mRefreshLayout.getStart());
    }

    /**
     * 与货源列表同样的货源条件，只查自己发布的，不限状态和上下线
     */
    public final void loadGoods(int currentPage) {
        // page and rows give the paging, with the page size taken from the refresh layout.
        // createUserId restricts the query to orders the signed-in user created.
        HttpParams params = new HttpParams();
        params.put("orderType", 1);
        params.put("sourceType", 1);
        params.put("createUserId", Constant.mPreManager.getUserId());
        params.put("page", currentPage);
        params.put("rows", mRefreshLayout.getPageNum());

        new GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>>("http://freight.example/order/v1/order/list").params(params)
                .execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(this, true) {
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // Every filled page goes through ReturnUtil.manageSuccess, which gets the refresh
                // layout, the status layout and the shared list.
                ReturnUtil.manageSuccess(MyGoodsSourceActivity.this, response, mRefreshLayout, statusLayoutManager, goodsList);
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // Each path other than success closes the header or footer first so the refresh
                // animation stops, then swaps in the empty or error layout.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onError(String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                // A failure carrying a server error code is handled the same way as a transport
                // error; the code and message are not shown.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * orderPlanStatus：1 上线，-1 下线；orderStatus：3 结束。为 null 的不提交
     */
    public static void updateOrder(MyGoodsSourceActivity activity, int orderId, String orderPlanStatus, String orderStatus) {
        // orderId is always sent, and only the statuses given are added: for example (activity, 7,
        // null, "3") posts orderId=7 and orderStatus=3.
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        if (orderPlanStatus != null) {
            params.put("orderPlanStatus", orderPlanStatus);
        }
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        PostRequest<QueryMsg<Object>> post = new PostRequest<>("http://logistics.example/order/v1/order/update/logistics");
        post.params(params);
        // The reply is handled by GoodsSourceRefreshCallback, which receives the activity passed
        // in here.
        post.execute(new GoodsSourceRefreshCallback(activity, activity, true));
    }

    /**
     * 列表按钮：修改进入 RobBillsActivity，结束/上线/下线/拨号先弹框确认
     */
    public static class GoodsSourceActionDialog implements MyGoodsAdapter.OnRobClickListener {
        /**
         * The screen every dialog is shown on; the listeners created below can reach it through
         * this object.
         */
        public final MyGoodsSourceActivity activity;

        public GoodsSourceActionDialog(MyGoodsSourceActivity activity) {
            this.activity = activity;
        }

        /**
         * Builds a new CommentDialog on each click, with a fixed cancel text and the given
         * message, confirm text and listener.
         */
        public final void confirm(String message, String confirmText, CommentDialog.OnConfirmListener listener) {
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = confirmText;
            dialog.messageText = message;
            dialog.listener = listener;
            dialog.show();
        }

        @Override
        public void onEditClick(SelfHashMap<String, Object> tmsOrderMap) {
            // Editing opens no dialog: the whole row is turned into JSON and passed to
            // RobBillsActivity.startEdit.
            RobBillsActivity.startEdit(activity, JsonUtil.toJson(tmsOrderMap));
        }

        @Override
        public void onEndClick(SelfHashMap<String, Object> tmsOrderMap) {
            confirm("确定结束该货源？", "确定", new GoodsSourceOrderTypeThreeListener(this, tmsOrderMap));
        }

        @Override
        public void onOnLineClick(SelfHashMap<String, Object> tmsOrderMap) {
            confirm("确定上线该货源？", "确定", new GoodsSourceOrderTypeOneListener(this, tmsOrderMap));
        }

        @Override
        public void onOffLineClick(SelfHashMap<String, Object> tmsOrderMap) {
            confirm("确定下线该货源？", "确定", new GoodsSourceOrderTypeMinusOneListener(this, tmsOrderMap));
        }

        @Override
        public void onCallClick(String phone) {
            // The phone number itself is the dialog's message, and the confirm button reads as
            // dial.
            confirm(phone, "拨号", new DialPhoneListener(this, phone));
        }
    }
}
