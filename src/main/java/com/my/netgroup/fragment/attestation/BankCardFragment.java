package com.my.netgroup.fragment.attestation;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import app.main.core.common.http.result.PageResult;
import app.ui.widget.dialog.CommentDialog;
import app.callback.listener.DataListener;
import app.fragment.attestation.callback.BankCardCallback;

import g.i.a.j.c_2;
import g.k.a.a.e.h_2;

import i.a.a.j;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡列表
 */
public class BankCardFragment extends BaseFragment implements DataListener {

    public CommentDialog confirmDialog;

    //跳转类型，取自 intentType
    public int type = 0;

    @BindView(R.id.rlv_bank_card) public RecyclerView mRecyclerView;
    @BindView(R.id.iv_add_bank) public ImageView ivAddBank;
    @BindView(R.id.srf) public MySmartRefreshLayout mRefreshLayout;

    public LinearLayoutManager layoutManager;
    public BankCardAdapter adapter;
    public List<SelfHashMap<String, Object>> bankCards = new ArrayList<>();

    public SelfHashMap<String, Object> userInfo;

    @j(threadMode = ThreadMode.MAIN)      //在ui线程执行
    public void Event(EventMsg eventMsg) {
        // Only event code 201 starts an automatic refresh of the list; every other code is
        // ignored.
        if (eventMsg.getCode() == 201) {
            mRefreshLayout.b(); //自动刷新
        }
    }

    /**实现了父类接口 方法*/
    @Override
    public void onData(SelfHashMap<String, Object> userInfo, boolean isChange) {
        this.userInfo = userInfo;
    }

    /**加载 银行卡列表数据*/
    public final void loadBankCards(int page) {
        // Without userInfo there is no userId to send, so no request is made and only a toast is
        // shown.
        if (userInfo == null) {
            ToastUtils.showToast(getActivity(), "驾驶员信息有误，请退出重试");
            return;
        }

        c_2 params = new c_2();
        params.put("page", page);
        // The row count comes from the refresh layout, so a change to its page size also changes
        // how many cards each request asks for.
        params.put("rows", mRefreshLayout.getPageNum());
        // Unboxing with intValue throws if userInfo holds no "userId" and getInteger returns null.
        params.put("userId", userInfo.getInteger("userId").intValue());

        g.i.a.k.a request;
        request = (g.i.a.k.a) new g.i.a.k.a<>("https://api.freight.example/user/v1/tmsUserBindBanks/list")
                .params(params);
        request.execute(new DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(getActivity(), true) {

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Both error paths reset the status view and end the refresh or load-more
                // animation; without mRefreshLayout.j() the spinner would stay on after a failure.
                statusLayoutManager.b();
                mRefreshLayout.j();
            }

            @Override
            public void onFail(int errCode, String errorMsg) {
                super.onFail(errCode, errorMsg);
                statusLayoutManager.b();
                mRefreshLayout.j();
            }

            @Override
            public void onSuccess(g.i.a.j.e_2<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                // ReturnUtil fills bankCards and updates the refresh layout and status view;
                // bankCards is the same list the adapter and mRefreshLayout use, so that one list
                // must never be replaced with a new one.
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
        // type defaults to 0 when the starting intent has no "intentType", and it is passed to the
        // adapter.
        type = intent.getIntExtra("intentType", 0);

        //1.设置statusLayoutManager状态
        showStatusView(StatusType.DEFAULT_STATUS, mRecyclerView);
        statusLayoutManager.a();

        //2.配置Recycler
        //绑定侧滑菜单并设置侧滑类型
        f.a.a.a.c_2 helper = f.a.a.a.c_2.a(mRecyclerView);
        // Bit 2 of the swipe helper's flags must be set after binding; if it is not, init stops
        // here with an exception.
        if ((helper.b & 2) == 0) {
            throw new NullPointerException("WeSwipe : An unexpected error occurred in the init process !");
        }
        if (helper.c != null) {
            // Sets the swipe type of the side-swipe menu to 2, but only when the helper has a
            // callback object to hold it.
            helper.c.a_4 = 2;
        }

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.h(1);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置间隔
        mRecyclerView.a(new RecycleViewDivider(getContext(), 1, 10, getContext().getResources().getColor(R.color.color_div)));

        //3.配置适配器
        adapter = new BankCardAdapter(getActivity(), bankCards, type);
        mRecyclerView.setAdapter(adapter);

        //绑定刷新控件的数据和适配器
        mRefreshLayout.dataList = bankCards;
        // The refresh layout keeps references to this list and adapter so it can clear and add
        // pages itself; they must be the same objects given to mRecyclerView.
        mRefreshLayout.dataAdapter = adapter;

        //删除银行卡的dialog对话框
        confirmDialog = new CommentDialog(getActivity());
        confirmDialog.cancelText = "取消";
        confirmDialog.confirmText = "确定";
        confirmDialog.messageText = "您确定要解绑该卡片吗？";
        //回调
        confirmDialog.confirmListener = new CommentDialog.OnConfirmListener() {
            @Override
            public void onResult(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // confirmDialog.data is set to the tapped card just before the dialog is
                    // shown; the bind id read here is sent as the "ids" parameter.
                    BankCardFragment.this.delBankCard(((SelfHashMap) confirmDialog.data).getAllString("bindId"));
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
            // The first page is requested only when userInfo is already known; otherwise the list
            // stays empty until a refresh.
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
            public void onRefresh(h_2 refreshlayout, int start) {
                // Refresh and load-more both do nothing until userInfo has been set, since
                // loadBankCards would only show an error toast.
                if (userInfo != null) {
                    loadBankCards(start);
                }
            }

            @Override
            public void onLoadMore(h_2 refreshlayout, int start) {
                if (userInfo != null) {
                    loadBankCards(start);
                }
            }
        });

        /**适配器 删除按钮点击时弹出解绑确认框*/
        adapter.setOnDelClickListener(new BankCardAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(SelfHashMap<String, Object> bankCard) {
                confirmDialog.data = bankCard;
                confirmDialog.show();
            }
        });

    }

    private void delBankCard(String bindId) {
        c_2 params = new c_2();
        params.put("ids", bindId);

        g.i.a.k.b_2 request;
        request = (g.i.a.k.b_2) new g.i.a.k.b_2<>("https://api.freight.example/user/v1/tmsUserBindBanks/del").params(params);
        // The callback takes this fragment, so the result of the delete is handled outside this
        // class.
        request.execute(new BankCardCallback(this, getActivity(), true));
    }
}
