/*
 * Shows a paged list of orders, always requested with shippingStatus 11 and narrowed by search
 * text, a from/to city chosen in an OptionsPickerView, and a time range from the MyScreenDrawer
 * popup. A filter change, the keyboard search key and onResume each mark the refresh layout as
 * refreshing and reload from mRefreshLayout.getStart(). Load-more goes through reloadPage with the
 * page number the layout supplies. loadOrders reads the filters straight from the views and the
 * beginTime/endTime fields at call time. Successful pages are merged into the shared orders list
 * by ReturnUtil.manageOrder; errors close the header or footer and show the error layout.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.callback.DialogCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.my.netgroup.R;
import com.my.netgroup.adapter.DispatchOrderItemAdapter;
import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.bean.OrderBean;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.GraySquareEditext;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.CityDataUtil;
import com.my.netgroup.util.ReturnUtil;
import com.my.netgroup.view.MyScreenDrawer;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("all")
public class FinanceCheckActivity extends BaseActivity {

    @BindView(R.id.et_edittext)
    GraySquareEditext searchEditext;
    @BindView(R.id.tv_frome)
    TextView tvFrome;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.rlv)
    RecyclerView mRecyclerView;
    @BindView(R.id.srf)
    MySmartRefreshLayout mRefreshLayout;
    /**
     * Popup inflated into the toolbar's right button in initView; its result listener supplies
     * beginTime and endTime.
     */
    private MyScreenDrawer screenDrawer;

    /**
     * One picker serves both address labels; onViewClicked sets its clickView to the label being
     * edited before showing it, and the select listener writes into that view.
     */
    public OptionsPickerView cityPicker;
    private List<AddressBean> provinces;//省级菜单数据
    /**
     * City names per province, kept in step with provinces so that cities.get(i) holds the cities
     * of provinces.get(i).
     */
    public ArrayList<ArrayList<String>> cities;
    /**
     * The same list object is given to the adapter and the refresh layout, so it has to be changed
     * in place rather than replaced.
     */
    private List<OrderBean> orders = new ArrayList<>();
    private DispatchOrderItemAdapter orderAdapter;

    public static void start(Activity mContext){
        mContext.startActivity(new Intent(mContext,FinanceCheckActivity.class));
    }

    /**
     * Empty strings mean no time filter; loadOrders sends the range only when both ends are
     * non-empty.
     */
    private String beginTime ="";
    private String endTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_check;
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
        showStatusView(StatusType.NORMAL_STATUS,mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration( new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 12,getResources().getColor(R.color.common_color_bg)));
        orderAdapter = new DispatchOrderItemAdapter(this,orders);
        mRecyclerView.setAdapter(orderAdapter);
        // The refresh layout gets the very list and adapter the RecyclerView shows, so its paging
        // works on the visible data.
        mRefreshLayout.dataList = orders;
        mRefreshLayout.dataAdapter = orderAdapter;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("运单审核");
        // Inflating with the right button as parent puts the filter popup into the toolbar;
        // screenDrawer has to exist before initListener sets its result listener.
        View menuView = layoutInflater.inflate(R.layout.screen_view, toolbar.getBtnRight());
        screenDrawer = menuView.findViewById(R.id.sp_selecttime_list);
        searchEditext.getEtSearch().setHint("请输入搜索内容");
        provinces = CityDataUtil.instance(this).getProvince();
        cities = CityDataUtil.instance(this).getCity();
        // Builds the label as "province_city". For province "A" whose cities are [x, y, "B"],
        // options1=0 and options2=2 give "A_B". A province with no cities gives "A_", and an empty
        // province list makes the label start with the bare underscore.
        OnOptionsSelectListener onOptionsSelectListener = (options1, options2, options3, v) -> {
            String str = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
            str += "_";
            if (cities.size() > 0 && cities.get(options1).size() > 0) {
                str += cities.get(options1).get(options2);
            }
            // The picked view is the one stored in cityPicker.clickView by onViewClicked; a new pick
            // resets to the first page and reloads.
            if (v != null && v instanceof TextView && str != null) {
                ((TextView) v).setText(str);
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        };
        // Style settings apply to both address labels, since one picker instance is shared.
        PickerOptions options = new PickerOptions(1);
        options.context = this;
        options.optionsSelectListener = onOptionsSelectListener;
        options.textColorOut = Color.parseColor("#333333");
        options.textColorCenter = Color.parseColor("#4F70C3");
        options.outSideColor = Color.parseColor("#ffffff");
        options.dividerColor = Color.parseColor("#eeeeee");
        options.textSizeContent = 16;
        options.isRestoreItem = true;
        cityPicker = new OptionsPickerView(options);
        // The third level is null, so the picker offers province and city only.
        cityPicker.setPicker(provinces, cities, null);
    }

    @Override
    public void initListener() {
        // A new time range replaces the stored one and restarts from the first page with the other
        // filters kept.
        screenDrawer.resultListener = new MyScreenDrawer.ResultListener() {
            @Override
            public void onResult(String s, String s1) {
                beginTime = s;
                endTime = s1;
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        };
        screenDrawer.timeLayout.setVisibility(View.VISIBLE);
        // The action key only triggers the reload; the search text itself is read again inside
        // loadOrders, not taken from message.
        searchEditext.setOnKeyBoardClickListener(new GraySquareEditext.KeyBoardClickListener() {
            @Override
            public void onKeyBoardClick(String message) {
                mRefreshLayout.setIsRefresh(true);
                loadOrders(mRefreshLayout.getStart());
            }
        });
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                FinanceCheckActivity.reloadPage(FinanceCheckActivity.this, start);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                //刷新清空
                searchEditext.getEtSearch().setText("");
                // With the labels, search text and time fields all cleared, the request carries no
                // optional filters, so a pull always returns the unfiltered first page.
                tvFrome.setText("");
                tvTo.setText("");
                beginTime = "";
                endTime = "";
                loadOrders( start);
            }
        });

        // orderAdapter is created in initData, which has to run before this. Every row action
        // passes the order as JSON, except onOrderDetailClick, which passes only the shipping id.
        orderAdapter.listener = new DispatchOrderItemAdapter.OrderItemListener() {
            @Override
            public void onDetailClick(OrderBean order, int position) {

            }

            @Override
            public void onUnusualReport(OrderBean findOrder) {
                UpUnusualActivity.start(FinanceCheckActivity.this, JsonUtil.toJson(findOrder));
            }

            @Override
            public void onSureClick(OrderBean order) {
                // opens the screen that matches the order's shipping status
                switch (order.getShippingStatus()) {
                    // Statuses 2 and 12 share the sign-in screen. Statuses 0 and 1 both open
                    // PickUpActivity and differ only in the boolean flag, and 11 uses the
                    // finance-check entry. Any other status matches no case, and nothing opens.
                    case -5:
                        WaitOrderActivity.start(FinanceCheckActivity.this, JsonUtil.toJson(order));
                        break;
                    case 2:
                    case 12:
                        SignInAffirmActivityNew.start(FinanceCheckActivity.this, JsonUtil.toJson(order));
                        break;
                    case 1:
                        PickUpActivity.start(FinanceCheckActivity.this, JsonUtil.toJson(order), false);
                        break;
                    case 0:
                        PickUpActivity.start(FinanceCheckActivity.this, JsonUtil.toJson(order), true);
                        break;
                    case 11:
                        SignInAffirmActivityNew.startFinanceCheck(FinanceCheckActivity.this, JsonUtil.toJson(order));
                        break;
                }

            }

            @Override
            public void onCarPathClick(OrderBean order) {
                LocationCheckActivity.launchWithOrder(FinanceCheckActivity.this, JsonUtil.toJson(order));
            }

            @Override
            public void onOrderDetailClick(OrderBean order) {
                OrderDetailActivityNew.start(FinanceCheckActivity.this,order.getShippingId());
            }
        };
        // Shows the filter popup at the tapped toolbar button.
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenDrawer.showPopupAt(view);
            }
        });
    }

    /**
     * Both labels share this handler; setting clickView first decides which label the picker's
     * select listener writes into.
     */
    @OnClick({R.id.tv_frome, R.id.tv_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_frome:
                cityPicker.clickView = (tvFrome);
                cityPicker.show();
                break;
            case R.id.tv_to:
                cityPicker.clickView = (tvTo);
                cityPicker.show();
                break;
        }
    }

    /**
     * Static entry the load-more callback uses to reach the private loadOrders.
     */
    public static void reloadPage(FinanceCheckActivity context,int mPage){
        context.loadOrders(mPage);
    }

    /**
     * Reloads the first page each time the screen returns to the foreground, with the current
     * filters kept, so changes made in screens opened from a row show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRefreshLayout.setIsRefresh(true);
        loadOrders(mRefreshLayout.getStart());
    }
    /**
     * Search text, addresses and time range go into the request only when set; shippingStatus,
     * page and rows are always sent.
     */
    private void loadOrders(int currentPage) {

        HttpParams params = new HttpParams();
        if(!ViewUtil.getViewString(searchEditext.getEtSearch()).isEmpty()){
            params.put("appSerach", ViewUtil.getViewString(searchEditext.getEtSearch()));
        }
        if(!ViewUtil.getViewString(tvFrome).isEmpty()){
            // Only the text after the first underscore is sent. "A_B" gives indexOf 1 and
            // substring(2) = "B", and "A_" sends an empty string. Text without an underscore gives
            // indexOf -1, so the whole text is sent.
            int pos = ViewUtil.getViewString(tvFrome).indexOf("_");
            params.put("shippingLoadAddress", ViewUtil.getViewString(tvFrome).substring(pos+1,ViewUtil.getViewString(tvFrome).length()));
        }
        if(!ViewUtil.getViewString(tvTo).isEmpty()){
            int pos = ViewUtil.getViewString(tvTo).indexOf("_");
            params.put("shippingUnloadAddress", ViewUtil.getViewString(tvTo).substring(pos+1,ViewUtil.getViewString(tvTo).length()));
        }
        // Half a range is dropped: both ends must be set before either is sent.
        if(!beginTime.isEmpty()&&!endTime.isEmpty()){
            params.put("beginTime", beginTime);
            params.put("endTime", endTime);
        }
        params.put("shippingStatus",11);
        params.put("page", currentPage);
        // The page size comes from the refresh layout, so the rows requested match the paging the
        // layout performs.
        params.put("rows", mRefreshLayout.getPageNum());
        new GetRequest<>("http://freight.example/order/v1/tmsShipping/list").params(params).execute(new DialogCallback<QueryMsg<PageResult<OrderBean>>>(FinanceCheckActivity.this,true){

            @Override
            public void onSuccess(Response<QueryMsg<PageResult<OrderBean>>> response, String msg) {
                // ReturnUtil.manageOrder receives the shared orders list and handles the merge and
                // the status layout.
                ReturnUtil.manageOrder(FinanceCheckActivity.this,response,mRefreshLayout,statusLayoutManager,orders);
            }

            @Override
            public void onError(String msg) {
                // Both failure paths close the header or footer first, so the refresh or load-more
                // indicator does not stay open behind the error layout.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }
        });
    }
}
