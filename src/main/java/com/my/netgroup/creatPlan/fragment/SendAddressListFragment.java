/*
 * Shows a paged, searchable list of saved sending addresses (addressType 1) and hands a tapped one
 * back to the host as an Intent. initView builds the shared list, adapter and RecyclerView.
 * initListener wires paging and item taps, and it depends on the adapter from initView, so
 * initView has to run first. Every load goes through loadPage, which sends one GET and leaves
 * filling the list to ReturnUtil: the first load, pull-to-refresh, load-more, a search and an
 * event with code 115. The edit control opens CreatAddressActivity rather than returning a result.
 */
package com.my.netgroup.creatPlan.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import util.json.JsonUtil;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.common.view.SearchEditext;
import com.my.netgroup.creatPlan.activity.CreatAddressActivity;
import com.my.netgroup.util.ReturnUtil;

import app.addresslist.adapter.AddressListAdapter;
import app.search.listener.SearchListener;
import app.ui.base.BaseFragment;
import app.http.model.PageResult;
import app.http.callback.DialogCallback;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发货地址列表
 */
public class SendAddressListFragment extends BaseFragment implements SearchListener {
    @BindView(R.id.rev_addresslist)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_attention)
    public MySmartRefreshLayout mRefreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter, the refresh layout and ReturnUtil.manageSuccess all share this one list
     * reference, so change its contents in place instead of assigning a new list.
     */
    public List<SelfHashMap<String, Object>> addresses;
    public AddressListAdapter adapter;
    /**
     * Stays null until setOnMessClick runs; item taps are ignored meanwhile.
     */
    public OnAddressSelectListener listener;
    /**
     * The search box from the latest onSearch; null or empty text means loadPage applies no
     * contact filter.
     */
    public SearchEditext searchView;

    @Override
    public void initData() {
        // Flags a refresh and begins at the layout's first page number, the same two steps
        // onSearch takes.
        mRefreshLayout.setIsRefresh(true);
        loadPage(mRefreshLayout.getStart());
    }

    @Override
    public void initView() {
        showStatusView(StatusType.DEFAULT_STATUS, mRecyclerView);
        addresses = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AddressListAdapter(getActivity(), addresses);
        mRecyclerView.setAdapter(adapter);
        // hand the list and its adapter to the refresh layout
        mRefreshLayout.dataList = addresses;
        mRefreshLayout.dataAdapter = adapter;
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int page) {
                // The page number comes from the refresh layout in both callbacks, so loadPage
                // tracks no page state itself.
                loadPage(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int page) {
                loadPage(page);
            }
        });

        adapter.setOnItemClickListener(new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SelfHashMap<String, Object> address) {
                if (listener != null) {
                    Intent intent = new Intent();
                    // true marks a sending address, where EndAddressListFragment puts false; the
                    // tapped map goes as Gson JSON under selectaddress.
                    intent.putExtra("isSend", true);
                    intent.putExtra("selectaddress", new Gson().toJson(address));
                    listener.onAddressSelected(intent);
                }
            }

            @Override
            public void onEditClick(SelfHashMap<String, Object> address) {
                // Passes false here where the receiving list passes true, and serialises with
                // JsonUtil rather than Gson.
                CreatAddressActivity.startWithAddressMap(getActivity(), false, JsonUtil.toJson(address));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msgEvent) {
        // Any EventMsg arrives here on the main thread; only code 115 triggers a reload.
        if (msgEvent.getCode() == 115) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Builds one page's query, for example with getPageNum returning 10 and page 2:
     * addressType=1&page=2&rows=10, plus addressContacter if a search text is set.
     */
    public final void loadPage(int page) {
        HttpParams params = new HttpParams();
        // Empty search text sends no filter, so clearing the box and searching again returns every
        // address of this type.
        if (searchView != null && !ViewUtil.getViewString(searchView.getEtSearch()).isEmpty()) {
            params.put("addressContacter", ViewUtil.getViewString(searchView.getEtSearch()));
        }
        // Selects this list's kind; EndAddressListFragment sends 2 to the same endpoint.
        params.put("addressType", 1);
        params.put("page", page);
        params.put("rows", mRefreshLayout.getPageNum());
        new GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>>("http://logistics.example/order/v1/configAddress/list")
                .params(params)
                .execute(new DialogCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(getActivity(), true) {
                    @Override
                    public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> response, String msg) {
                        // ReturnUtil gets the list, refresh layout and status manager together and
                        // decides how this page's rows and the screen state change.
                        ReturnUtil.manageSuccess(SendAddressListFragment.this.getActivity(), response, mRefreshLayout, SendAddressListFragment.this.statusLayoutManager, addresses);
                    }

                    @Override
                    public void onError(String throwable) {
                        // Both failure callbacks end the header or footer animation so loading
                        // does not hang, then switch to the error view.
                        mRefreshLayout.closeHeaderOrFooter();
                        SendAddressListFragment.this.statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onFail(int status, String error) {
                        mRefreshLayout.closeHeaderOrFooter();
                        SendAddressListFragment.this.statusLayoutManager.showErrorLayout();
                    }
                });
    }

    /**
     * Only one listener is held; calling again replaces it.
     */
    public void setOnMessClick(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addresslist;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so Event stops firing once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSearch(SearchEditext searchView) {
        // Stores the box so later pages keep its text, then reloads from the first page like
        // initData.
        this.searchView = searchView;
        mRefreshLayout.setIsRefresh(true);
        loadPage(mRefreshLayout.getStart());
    }

    public interface OnAddressSelectListener {
        /** Receives the chosen address as a result intent; the host returns it as its result and finishes. */
        void onAddressSelected(Intent data);
    }

}
