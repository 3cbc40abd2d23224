/*
 * Lists the bank cards bound to the user whose info arrives through onData, loading them page by
 * page into a swipe-enabled RecyclerView, and unbinds a card after a confirmation dialog. onData
 * must supply userInfo before any load runs, because loadBankCards and both refresh listeners need
 * its userId. initView builds the list, adapter and dialog, and hands the same bankCards list to
 * the adapter and to the refresh layout, so ReturnUtil can fill it and the layout can page it.
 * initListener registers on the adapter that initView creates, so it must run after initView. An
 * EventBus message with code 201 starts an automatic refresh.
 */
package com.my.netgroup.fragment.attestation;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.we.swipe.helper.WeSwipe;

import com.my.netgroup.R;
import com.my.netgroup.adapter.BankCardAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.ReturnUtil;

import app.ui.base.BaseFragment;
import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.widget.dialog.CommentDialog;
import app.callback.listener.DataListener;
import app.fragment.attestation.callback.BankCardCallback;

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
 * 银行卡列表
 */
public class BankCardFragment extends BaseFragment implements DataListener {

    /**
     * One unbind confirmation dialog is reused for every card; its tag carries the card being
     * deleted from onDelete to the confirm callback.
     */
    public CommentDialog confirmDialog;

    //跳转类型，取自 intentType
    public int type = 0;

    @BindView(R.id.rlv_bank_card) public RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_bank) public ImageView ivAddBank;
    @BindView(R.id.srf) public MySmartRefreshLayout mRefreshLayout;

    public LinearLayoutManager layoutManager;
    public BankCardAdapter adapter;
    /**
     * The same list instance goes to the adapter and to mRefreshLayout.dataList, so change it in
     * place; assigning a new list to this field would leave the refresh layout holding the old
     * one.
     */
    public List<SelfHashMap<String, Object>> bankCards = new ArrayList<>();

    /**
     * Null until onData delivers it; every load path checks it first, and the add-card click
     * passes it on as it is.
     */
    public SelfHashMap<String, Object> userInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)      //在ui线程执行
    public void Event(EventMsg eventMsg) {
        // Only code 201 is acted on. autoRefresh shows the header animation and, through the
        // listener set in initListener, reloads the list via loadBankCards.
        if (eventMsg.getCode() == 201) {
            mRefreshLayout.autoRefresh(); //自动刷新
        }
    }

    /**实现了父类接口 方法*/
    @Override
    public void onData(SelfHashMap<String, Object> userInfo, boolean isChange) {
        this.userInfo = userInfo;
    }

    /**加载 银行卡列表数据*/
    public final void loadBankCards(int page) {
        // Guards against loading before onData; the toast and early return leave the list and
        // status view as they are.
        if (userInfo == null) {
            ToastUtils.showToast(getActivity(), "驾驶员信息有误，请退出重试");
            return;
        }

        HttpParams params = new HttpParams();
        // page is the start value the caller passes (getStart, or the start given to a listener),
        // while the page size in rows is read from the refresh layout.
        params.put("page", page);
        params.put("rows", mRefreshLayout.getPageNum());
        params.put("userId", userInfo.getInteger("userId").intValue());

        GetRequest request = new GetRequest<>("https://api.freight.example/user/v1/tmsUserBindBanks/list")
                .params(params);
        request.execute(new DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(getActivity(), true) {

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Both error paths reset the status view and end the refresh or load-more
                // animation; without mRefreshLayout.closeHeaderOrFooter() the spinner would stay on after a failure.
                statusLayoutManager.showErrorLayout();
                mRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                super.onFail(errCode, errorMsg);
                // Same handling as onError: show the error layout and stop the header or footer
                // animation.
                statusLayoutManager.showErrorLayout();
                mRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // manageSuccess receives the refresh layout, the status manager and the shared
                // bankCards list, so filling the list, switching the status view and ending the
                // refresh all happen there.
                ReturnUtil.manageSuccess(BankCardFragment.this.getContext(), response, mRefreshLayout, statusLayoutManager, bankCards);
            }
        });
    }

    /**====================== 系统 ==================================*/
    @Override
    public int getLayoutId() {
        return R.layout.fragment_bank_card;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true; //this页面 使用了EventBus
    }

    /**
     * 1.接收上页数据 intentType
     *   设置statusLayoutManager状态
     *   配置Recycler
     *   配置适配器
     */
    @Override
    public void initView() {
        Intent intent = getActivity().getIntent();
        // A missing extra defaults to 0; the value is passed to the adapter below.
        type = intent.getIntExtra("intentType", 0);

        //1.设置statusLayoutManager状态
        showStatusView(StatusType.DEFAULT_STATUS, mRecyclerView);
        // The empty layout stays visible until a successful load replaces it.
        statusLayoutManager.showEmptyLayout();

        //2.配置Recycler
        //绑定侧滑菜单并设置侧滑类型
        WeSwipe helper = WeSwipe.attach(mRecyclerView);
        // Sets the swipe type of the side-swipe menu to 2.
        helper.setType(2);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置间隔
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 10, getContext().getResources().getColor(R.color.color_div)));

        //3.配置适配器
        adapter = new BankCardAdapter(getActivity(), bankCards, type);
        mRecyclerView.setAdapter(adapter);

        //绑定刷新控件的数据和适配器
        mRefreshLayout.dataList = bankCards;
        // Binding dataList and dataAdapter lets the refresh layout work with the same list and
        // adapter that the RecyclerView shows.
        mRefreshLayout.dataAdapter = adapter;

        //删除银行卡的dialog对话框
        confirmDialog = new CommentDialog(getActivity());
        confirmDialog.cancelText = "取消";
        confirmDialog.confirmText = "确定";
        confirmDialog.messageText = "您确定要解绑该卡片吗？";
        //回调
        confirmDialog.listener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                // Cancel does nothing; only confirm sends the delete request.
                if (confirm) {
                    // confirmDialog.tag is set to the tapped card just before the dialog is
                    // shown; the bind id read here is sent as the "ids" parameter.
                    BankCardFragment.this.delBankCard(((SelfHashMap) confirmDialog.tag).getAllString("bindId"));
                }
            }
        };
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //首个页面的数据，需要userInfo初始化返回后再显示
        if (userInfo != null) {
            // If userInfo is still null here, no request is made and the empty layout from
            // initView remains.
            loadBankCards(mRefreshLayout.getStart());
        }
    }

    /**
     * 设置监听器, 不包括适配器中的监听器
     * OnRefreshListener 刷新监听
     */
    @Override
    public void initListener() {
        /**上拉刷新、加载 自动向服务器获取 数据*/
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout, int start) {
                // Refresh and load-more both go through loadBankCards; they differ only in the
                // start value the layout computes.
                if (userInfo != null) {
                    loadBankCards(start);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout, int start) {
                // Same userInfo guard as onRefresh, so neither action sends a request before
                // onData.
                if (userInfo != null) {
                    loadBankCards(start);
                }
            }
        });

        /**适配器 删除按钮点击时弹出解绑确认框*/
        adapter.setOnDelClickListener(new BankCardAdapter.OnDelClickListener() {
            @Override
            public void onDelete(SelfHashMap<String, Object> bankCard) {
                // The card is stored on the dialog before show(), so the confirm callback in
                // initView knows which card's bindId to unbind.
                confirmDialog.tag = bankCard;
                confirmDialog.show();
            }

            @Override
            public void onConfirm(SelfHashMap<String, Object> bankCard) {
            }
        });

    }

    /**
     * Posts the bindId as ids; BankCardCallback gets this fragment and handles the response.
     */
    private void delBankCard(String bindId) {
        HttpParams params = new HttpParams();
        params.put("ids", bindId);

        PostRequest request = new PostRequest<>("https://api.freight.example/user/v1/tmsUserBindBanks/del").params(params);
        request.execute(new BankCardCallback(this, getActivity(), true));
    }
}
