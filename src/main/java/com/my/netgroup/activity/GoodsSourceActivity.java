/*
 * Shows a paged list of goods records, each a SelfHashMap, requested with fixed orderType,
 * orderStatus, sourceType and orderPlanStatus values and narrowed by a from/to address picked in
 * an OptionsPickerView. Picking an address and onResume both mark the refresh layout as refreshing
 * and reload from mRefreshLayout.getStart(). Load-more goes through reloadPage, and
 * pull-to-refresh clears both addresses first. onSuccess clears the shared goodsList on refresh,
 * appends the page, and flags the last page when fewer than a page of rows comes back. Row actions
 * go through PhoneCallHandler, which either asks for confirmation before a call or opens the order
 * detail.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.activity.CallConfirmListener;
import app.http.callback.BaseCallback;
import app.http.model.PageResult;
import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;
import util.json.JsonUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.adapter.GoodsAdapter;
import com.my.netgroup.bean.AddressBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.util.ViewUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.util.CityDataUtil;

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
public class GoodsSourceActivity extends BaseActivity {

    @BindView(R.id.rlv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_frome)
    TextView tvFrome;
    @BindView(R.id.tv_to)
    TextView tvTo;
    @BindView(R.id.srf)
    MySmartRefreshLayout mRefreshLayout;


    /**
     * One picker serves both address labels; onViewClicked sets clickView to the target label
     * before showing it.
     */
    public OptionsPickerView cityPicker;
    private List<AddressBean> provinces;//省级菜单数据
    public ArrayList<ArrayList<String>> cities;
    /**
     * Shared by the adapter and the refresh layout, so onSuccess clears and fills it in place and
     * never replaces it.
     */
    private List<SelfHashMap<String,Object>> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    public static void start(Activity mContext){
        mContext.startActivity(new Intent(mContext,GoodsSourceActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_source;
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

        // Load-more keeps the address filters for the next page, while pull-to-refresh clears both
        // labels so the first page comes back unfiltered.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int start) {
                GoodsSourceActivity.reloadPage(GoodsSourceActivity.this, start);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout, int start) {
                tvFrome.setText("");
                tvTo.setText("");
                loadGoods(start);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration( new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 12,getResources().getColor(R.color.common_color_bg)));
        goodsAdapter = new GoodsAdapter(this,goodsList);
        mRecyclerView.setAdapter(goodsAdapter);
        mRefreshLayout.dataList = goodsList;
        mRefreshLayout.dataAdapter = goodsAdapter;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("货源");
        toolbar.setRightTextAndColor("我的货源",R.color.white);
        toolbar.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyGoodsSourceActivity.start(GoodsSourceActivity.this);
            }
        });
        provinces = CityDataUtil.instance(this).getProvince();
        cities = CityDataUtil.instance(this).getCity();
        // The label has the form "province_city", for example "A_B", or "A_" when the province has
        // no cities. The listener writes it into the view stored in clickView and reloads from the
        // first page.
        OnOptionsSelectListener onOptionsSelectListener = (options1, options2, options3, v) -> {
            String str = provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "";
            str += "_";
            if (cities.size() > 0 && cities.get(options1).size() > 0) {
                str += cities.get(options1).get(options2);
            }
            if (v != null && v instanceof TextView && str != null) {
                ((TextView) v).setText(str);
                mRefreshLayout.setIsRefresh(true);
                loadGoods(mRefreshLayout.getStart());
            }
        };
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
        cityPicker.setPicker(provinces, cities, null);

    }

    @Override
    public void initListener() {
        // goodsAdapter is created in initData, which has to run before this.
        goodsAdapter.setOnRobClickListener(new PhoneCallHandler());
    }

    /**
     * Reloads the first page each time the screen returns, with the chosen addresses kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRefreshLayout.setIsRefresh(true);
        loadGoods(mRefreshLayout.getStart());
    }



    /**
     * Static entry the load-more callback uses to reach the private loadGoods.
     */
    public static void reloadPage(GoodsSourceActivity context,int mPage){
        context.loadGoods(mPage);
    }

    /**
     * The four status parameters are sent with every request; the address filters are sent only
     * when their labels hold text.
     */
    private void loadGoods(int currentPage) {
        HttpParams params = new HttpParams();
        params.put("orderType", 1);
        params.put("orderStatus", 2);
        params.put("sourceType", 1);
        params.put("orderPlanStatus",1);

        // Underscores are removed rather than split on, so "A_B" is sent as "AB" and "A_" as "A",
        // with the province part kept.
        if(!ViewUtil.getViewString(tvFrome).isEmpty()){
            //发货地址
            params.put("orderLoadAddress", ViewUtil.getViewString(tvFrome).replace("_",""));
        }
        if(!ViewUtil.getViewString(tvTo).isEmpty()){
            //收货地址
            params.put("orderUnloadDetail", ViewUtil.getViewString(tvTo).replace("_",""));
        }
        // The page size comes from the refresh layout, which onSuccess also compares against to
        // detect the last page.
        params.put("page", currentPage);
        params.put("rows", mRefreshLayout.getPageNum());

        new GetRequest<>("http://freight.example/order/v1/order/list").params(params).execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String,Object>>>>(GoodsSourceActivity.this,true){
            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String,Object>>>> response, String msg) {
                // A refresh replaces the list, while a load-more keeps earlier pages and appends
                // to them.
                if(mRefreshLayout.getIsRefresh()){
                    goodsList.clear();
                }
                // A short page marks the end. With a page size of 10, a response of 7 rows sets
                // no-more-data, while exactly 10 rows leaves load-more enabled even if nothing
                // follows.
                if(response.body().getData().getList().size()< mRefreshLayout.getPageNum()){
                    mRefreshLayout.setNoMoreData(true);
                }
                if(response.body().getData().getList().size()>0) {
                    goodsList.addAll(response.body().getData().getList());
                }
                // The status layout follows the merged list, not the new page, so an empty
                // load-more page still shows the success layout when earlier rows exist.
                if(goodsList.size()>0){
                    if(goodsList ==null||goodsList.size()==0){
                        ToastUtils.showToast(GoodsSourceActivity.this,"没有更多数据了！");
                    }
                    statusLayoutManager.showSuccessLayout();
                }else {
                    statusLayoutManager.showEmptyLayout();
                }
                // Closing the header or footer last ends the refresh or load-more indicator once
                // the list and layout are updated.
                mRefreshLayout.closeHeaderOrFooter();
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String,Object>>>> response, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showEmptyLayout();
            }

            @Override
            public void onError(String msg) {
                // Both failure paths close the header or footer before showing the error layout.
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


    /**
     * Row actions of the goods list; CallConfirmListener dials through its activity.
     */
    public class PhoneCallHandler implements GoodsAdapter.OnRobClickListener {
        /**
         * Outer activity used as the context for the dialog and for starting RobBillsActivity; it
         * is public and final, so anything holding the handler can reach it.
         */
        public final GoodsSourceActivity activity = GoodsSourceActivity.this;

        @Override
        public void onCallPhone(String phone) {
            //弹框确认后拨号
            CommentDialog dialog = new CommentDialog(activity);
            dialog.cancelText = "取消";
            dialog.confirmText = "拨号";
            dialog.messageText = phone;
            // The listener is given both this handler and the number, so the number acted on is
            // the one shown in the dialog's message.
            dialog.listener = new CallConfirmListener(this, phone);
            dialog.show();
        }

        @Override
        public void onRobClick(SelfHashMap order) {
            //进入抢单详情
            RobBillsActivity.start(activity, JsonUtil.toJson(order));
        }
    }

    /**
     * Both labels share this handler; setting clickView first decides which label receives the
     * picked address.
     */
    @OnClick({R.id.tv_frome, R.id.tv_to})
    public void onViewClicked(View view) {
        switch (view.getId()){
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
}
