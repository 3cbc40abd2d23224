/*
 * Lists shippings for settlement under two tabs, and each tab is tagged with the shipping status
 * it shows (3 pending payment, 4 completed). loadOrders builds the query from the selected tab's
 * tag, the optional search text and the paging values of mRefreshLayout. ReturnUtil.manageOrder
 * merges each reply into orders, the one list that the adapter and the refresh layout share. Tab
 * changes, the search key and pull-to-refresh reload from the start, and paging loads more. Item
 * buttons dispatch on the shipping status to other screens or to a payment dialog that posts
 * through confirmBankPay, and the toolbar's right button triggers a batch update after
 * confirmation.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import util.json.JsonUtil;

import com.google.android.material.tabs.TabLayout;
import com.my.netgroup.R;
import com.my.netgroup.adapter.DispatchOrderItemAdapter;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.callback.activity.ErrorMessageDialogCallback;
import app.callback.activity.WaitAccountListRefreshCallback;
import app.callback.activity.WaitAccountRefreshCallback;
import app.ui.base.BaseActivity;
import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.widget.dialog.CommentDialog;
import app.ui.widget.dialog.PaymentDialog;

import java.util.ArrayList;
import java.util.List;

public class WaitAccountActivity extends BaseActivity {

    @BindView(R.id.et_edittext)
    public GraySquareEditext searchEditext;
    @BindView(R.id.tb_dispatch)
    public TabLayout tabLayout;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    /**
     * The same list instance is given to the adapter and to mRefreshLayout.dataList, so it must be
     * changed in place, not replaced.
     */
    public List<OrderBean> orders = new ArrayList<>();
    public DispatchOrderItemAdapter adapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WaitAccountActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_account_wait;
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
        // each tab carries the shipping status it lists as its tag
        addTab("待付款", 3);
        addTab("已完成", 4);

        // Flags the next load as a refresh before asking mRefreshLayout for its start page; every
        // reload from the first page uses this same pair of calls.
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("运单结算");
        toolbar.setRightTextAndColor("跑批银行账户", R.color.white);
        showStatusView(StatusType.NORMAL_STATUS, mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new DispatchOrderItemAdapter(WaitAccountActivity.this, orders);
        mRecyclerView.setAdapter(adapter);
        // Handing the refresh layout the same list and adapter lets it work directly on the data
        // shown.
        mRefreshLayout.dataList = orders;
        mRefreshLayout.dataAdapter = adapter;
        searchEditext.getEtSearch().setHint("请输入搜索内容");
    }

    @Override
    public void initListener() {
        // The right toolbar button asks for confirmation before posting the batch update;
        // cancelling sends nothing.
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommentDialog commentDialog = new CommentDialog(WaitAccountActivity.this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "是否进行银行账户跑批？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            batchUpdateStatus(WaitAccountActivity.this);
                        }
                    }
                };
                commentDialog.show();
            }
        });

        searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.KeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String text) {
                // Pressing the keyboard action reloads from the start with the current search text
                // and tab.
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A newly selected tab reloads from the start, because the tab's tag decides the
                // status filter.
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The tabs added in initData must already exist here, or getTabAt(0) returns null. If tab
        // 0 is already selected, TabLayout reports a reselect, which the listener ignores, so this
        // line causes no extra load.
        tabLayout.getTabAt(0).select();

        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                // Pull-to-refresh empties the search box first, so the refreshed list has no
                // search filter.
                searchEditext.getEtSearch().setText("");
                loadOrders(start);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                // Load-more keeps the search text and passes on the next start value from the
                // refresh layout.
                loadOrders(start);
            }
        });

        // adapter is created in initView, which has to run before this assignment.
        adapter.listener = new DispatchOrderItemAdapter.OrderItemListener() {
            @Override
            public void onCarPathClick(OrderBean bean) {
                LocationCheckActivity.launchWithOrder(WaitAccountActivity.this, JsonUtil.toJson(bean));
            }

            @Override
            public void onOrderDetailClick(OrderBean bean) {
                OrderDetailActivityNew.start(WaitAccountActivity.this, bean.getShippingId());
            }

            @Override
            public void onUnusualReport(OrderBean bean) {
                CommentDialog commentDialog = new CommentDialog(WaitAccountActivity.this);
                commentDialog.cancelText = "取消";
                commentDialog.confirmText = "确定";
                commentDialog.messageText = "此操作会将运单变更为“待签收”状态！确定继续操作？";
                commentDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Runs only after the user accepts the warning that the shipping will
                            // change to the pending-signing state.
                            confirmShipping(WaitAccountActivity.this, bean.getShippingId());
                        }
                    }
                };
                commentDialog.show();
            }

            @Override
            public void onSureClick(OrderBean bean) {
                // Routes by current status: -5 opens WaitOrderActivity, 0 and 1 open
                // PickUpActivity, 2 and 12 open SignInAffirmActivityNew, 3 opens the payment
                // dialog, and any other status does nothing. For example, status 1 opens
                // PickUpActivity with false as its last argument, and status 0 passes true.
                switch (bean.getShippingStatus()) {
                    case -5:
                        WaitOrderActivity.start(WaitAccountActivity.this, JsonUtil.toJson(bean));
                        break;
                    case 0:
                    case 1:
                        PickUpActivity.start(WaitAccountActivity.this, JsonUtil.toJson(bean), bean.getShippingStatus() == 0 ? true : false);
                        break;
                    case 2:
                    case 12:
                        SignInAffirmActivityNew.start(WaitAccountActivity.this, JsonUtil.toJson(bean));
                        break;
                    case 3:
                        // The dialog shows the shipping's total and final amounts, the order final
                        // amount, the payment source, the payee name and the bank; on confirm it
                        // hands the entered password to confirmBankPay.
                        PaymentDialog paymentDialog = new PaymentDialog(WaitAccountActivity.this);
                        paymentDialog.payAmount = bean.getShippingTotalAmt();
                        paymentDialog.driverAmount = bean.getShippingFinalAmt();
                        paymentDialog.keepAmount = bean.getOrderFinalAmt();
                        paymentDialog.payType = bean.getShippingPaySource();
                        paymentDialog.acceptName = bean.getShippingPayUserName();
                        paymentDialog.carNum = bean.getShippingPayBank();
                        paymentDialog.listener = new PaymentDialog.OnPaymentListener() {
                            @Override
                            public void onConfirm(String payPwd) {
                                confirmBankPay(WaitAccountActivity.this, bean.getShippingId(), payPwd);
                            }
                        };
                        paymentDialog.show();
                        break;
                    default:
                }
            }

            @Override
            public void onDetailClick(OrderBean bean, int position) {

            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the payment confirmation for one shipping with the entered pay password and sends 0
     * for bank type, bank id and card id; WaitAccountListRefreshCallback handles the reply and
     * receives the activity twice.
     */
    public static void confirmBankPay(WaitAccountActivity activity, int shippingId, String psw) {
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        params.put("groupPayPwd", psw);
        params.put("shippingBankType", 0);
        params.put("shippingBankId", 0);
        params.put("captainCardId", 0);
        new PostRequest<>("https://backend.example/order/api/v1/tmsAccount/confirmBilltoBank")
                .params(params)
                .execute(new WaitAccountListRefreshCallback(activity, activity, true));
    }

    /**
     * Posts a batch update for the current group with shippingStatus 3, the same value the first
     * tab lists, and source 1; ErrorMessageDialogCallback handles the reply.
     */
    public static void batchUpdateStatus(WaitAccountActivity activity) {
        HttpParams params = new HttpParams();
        params.put("groupId", Constant.mPreManager.getGroupId());
        params.put("shippingStatus", 3);
        params.put("source", 1);
        new PostRequest<>("https://backend.example/order/v1/tmsShipping/batchUpdateShipping")
                .params(params)
                .execute(new ErrorMessageDialogCallback(activity, activity, true));
    }

    /**
     * Posts only the shipping id to the shipping callback endpoint; WaitAccountRefreshCallback
     * handles the reply.
     */
    public static void confirmShipping(WaitAccountActivity activity, int shippingId) {
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        new PostRequest<>("https://backend.example/order/v1/tmsShipping/callback/shipping")
                .params(params)
                .execute(new WaitAccountRefreshCallback(activity, activity, true));
    }

    /**
     * start is sent unchanged as "page", and rows comes from mRefreshLayout.getPageNum.
     */
    public final void loadOrders(int start) {
        HttpParams params = new HttpParams();
        // The search text is sent under appSerach only when it is non-empty, so an empty box lists
        // every shipping of the tab's status.
        if (!ViewUtil.getViewString(searchEditext.getEtSearch()).isEmpty()) {
            params.put("appSerach", ViewUtil.getViewString(searchEditext.getEtSearch()));
        }
        // The status filter is the selected tab's tag, which addTab stores as an Integer.
        params.put("shippingStatus", (Integer) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag());
        params.put("page", start);
        params.put("rows", mRefreshLayout.getPageNum());
        GetRequest getRequest = new GetRequest<>("https://backend.example/order/v1/tmsShipping/list")
                .params(params);
        getRequest.execute(new DialogCallback<QueryMsg<PageResult<OrderBean>>>(this, true) {
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<OrderBean>>> data, String emsg) {
                // manageOrder merges the reply into orders using the refresh layout and the status
                // layout manager. Both titles are then reset to plain text, so a count left on the
                // previously selected tab disappears. For example, a total of 12 on tab 1 ends as
                // 已完成(12) while the first tab shows a bare 待付款.
                ReturnUtil.manageOrder(WaitAccountActivity.this, data, mRefreshLayout, statusLayoutManager, orders);
                ((TextView) (tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title_tab)))
                        .setText("待付款");
                ((TextView) (tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title_tab)))
                        .setText("已完成");
                // the selected tab also shows the total count
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        ((TextView) (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)))
                                .setText("待付款(" + data.body().data.getTotal() + ")");
                        break;
                    case 1:
                        ((TextView) (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_title_tab)))
                                .setText("已完成(" + data.body().data.getTotal() + ")");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // On an error the header or footer animation is closed and the error layout shown,
                // and orders is left as it was.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int errorCode, String message) {
                // Same handling as onError.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * shippingStatus is stored as the tab's tag.
     */
    public void addTab(String text, int shippingStatus) {
        // Each tab uses a custom view inflated from tabitem_latout, and loadOrders later rewrites
        // its tv_title_tab with counts.
        TabLayout.Tab tab = tabLayout.newTab();
        View view = getLayoutInflater().inflate(R.layout.tabitem_latout, null);
        ((TextView) view.findViewById(R.id.tv_title_tab)).setText(text);

        // The tag is set before the tab is added, so it is already present when the tab can first
        // be selected.
        tab.setTag(shippingStatus);
        tab.setCustomView(view);
        // A tab is selected on adding only when the layout had no tabs, so of the two tabs added
        // in initData the first starts selected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
    }
}
