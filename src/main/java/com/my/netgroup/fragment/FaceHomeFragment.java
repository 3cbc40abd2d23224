/*
 * Home tab with an auto-playing image banner, six shortcut buttons and a paged list of orders
 * requested with orderStatus 2. initView builds the list adapter and the banner. initListener then
 * attaches the refresh, load-more and per-row action handlers, and initData sends the first page
 * request. The adapter, the refresh layout and ReturnUtil all work on the one planList object.
 * Pull-to-refresh, load-more and an EventBus message with code 500 all lead into loadOrderList,
 * whose callback closes the header or footer and switches the status layout. Row actions either
 * open another screen with the row as JSON, or confirm in a dialog and then post a status change
 * through updateOrderStatus.
 */
package com.my.netgroup.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import util.json.JsonUtil;

import com.bumptech.glide.Glide;
import com.my.netgroup.R;
import com.my.netgroup.activity.CarSourceActivity;
import com.my.netgroup.activity.GoodsSourceActivity;
import com.my.netgroup.activity.LocationCheckActivity;
import com.my.netgroup.activity.PlanManagerActivity;
import com.my.netgroup.activity.PlanSendCarActivity;
import com.my.netgroup.activity.QRAllotCoodActivity;
import com.my.netgroup.adapter.SelectPlanAdapter;
import com.my.netgroup.common.enpty.BannerBean;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.enpty.eventbusBean.EventMsg;
import com.my.netgroup.common.https.enpty.QueryMsg;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.NoDoubleClickUtils;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.ToastUtils;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;
import com.my.netgroup.util.ReturnUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import app.callback.listener.Tag;
import app.fragment.callback.FaceHomeCallback;
import app.http.callback.BaseCallback;
import app.ui.base.BaseFragment;
import app.ui.widget.dialog.CommentDialog;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import app.http.model.PageResult;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FaceHomeFragment extends BaseFragment {
    @BindView(R.id.ad_banner)
    public Banner mADBanner;
    @BindView(R.id.rlv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    /**
     * Filled with two BannerBean entries in initView and handed to the banner as its image list;
     * each entry comes back to displayImage as the path argument.
     */
    public ArrayList<BannerBean> bannerList;

    /**
     * Created in initView around planList; initListener writes its listener field, so initListener
     * must run after initView or it dereferences null.
     */
    public SelectPlanAdapter adapter;
    //传递给adapter的list,所有变化都需同步到此list
    public List<SelfHashMap<String, Object>> planList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_home;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void setOnSelectIdListener(Tag id) {
    }
    // --- --- --- --- EventBus操作 --- --- --- ---

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMsg msg) {
        // Code 500 starts a refresh of the list; every other code is ignored.
        switch (msg.getCode()) {
            case 500:
                mRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Requests one page of orders with orderStatus 2, page set to pageIndex and rows taken from
     * the layout's getPageNum(); on the first load, initData passes getStart() as pageIndex. Every
     * branch of the callback except onSuccess closes the header or footer itself and picks the
     * error or empty layout. onSuccess instead hands the response, the layout, the status manager
     * and planList to ReturnUtil.manageSuccess.
     */
    public final void loadOrderList(final int pageIndex) {
        HttpParams params = new HttpParams();
        params.put("orderStatus", 2);
        params.put("page", pageIndex);
        params.put("rows",mRefreshLayout.getPageNum());
        GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>> request =
                new GetRequest<QueryMsg<PageResult<SelfHashMap<String, Object>>>>
                        ("http://logistics.example/order/v1/order/list").params(params);
        request.execute(new BaseCallback<QueryMsg<PageResult<SelfHashMap<String, Object>>>>(getActivity(), true) {
            @Override
            public void onError(String msg) {
                // Error and failure are handled the same way: stop the refresh
                // and show the error view.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onFail(int code, String msg) {
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> apiResponse, String tips) {
                // Receives the same planList object that the adapter and mRefreshLayout.dataList
                // hold; unlike the other branches, this one does not close the header or footer
                // here.
                ReturnUtil.manageSuccess(FaceHomeFragment.this.getActivity(), apiResponse, mRefreshLayout, statusLayoutManager, planList);
            }

            @Override
            public void onSuccessNoData(Response<QueryMsg<PageResult<SelfHashMap<String, Object>>>> apiResponse, String tips) {
                // An empty result also stops the refresh, but shows the empty view instead.
                mRefreshLayout.closeHeaderOrFooter();
                statusLayoutManager.showEmptyLayout();

            }
        });
    }

    /**
     * Calls setIsRefresh(true) on the layout before requesting the page index returned by
     * getStart(); it relies on mRefreshLayout already being bound.
     */
    @Override
    public void initData() {
        mRefreshLayout.setIsRefresh(true);
        loadOrderList(mRefreshLayout.getStart());
    }

    @Override
    public void initView() {
        // Registers mRecyclerView with the base class's status handling in its default state; the
        // load callbacks later switch it through statusLayoutManager to the error or empty layout.
        showStatusView(StatusType.DEFAULT_STATUS, mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are separated by a divider 6 dp high, converted to pixels by DpUtil, drawn in the
        // common background color.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, DpUtil.dp2px(getContext(), 6.0f),
                getResources().getColor(R.color.common_color_bg)));
        adapter = new SelectPlanAdapter(getContext(), planList, false);
        mRecyclerView.setAdapter(adapter);
        // The layout receives this same list and adapter object, so planList has to be changed in
        // place; reassigning the field would leave the layout pointing at the old list.
        mRefreshLayout.dataList = planList;
        mRefreshLayout.dataAdapter = adapter;

        bannerList = new ArrayList<>();
        // Two fixed image addresses feed the banner; displayImage below reads each one back
        // through getAd_image_path().
        bannerList.add(new BannerBean("https://tenfei04.cfp.cn/creative/vcg/veer/800water/veer-311858238.jpg"));
        bannerList.add(new BannerBean("https://tenfei05.cfp.cn/creative/vcg/veer/800water/veer-308791749.jpg"));
        mADBanner.isAutoPlay(true);
        mADBanner.setBannerStyle(6);
        Class<? extends ViewPager.PageTransformer> transformerClass = Transformer.Default;
        // The transformer is created reflectively from its class; if newInstance throws, the
        // exception is caught and setPageTransformer is simply not called.
        try {
            ViewPager.PageTransformer transformer = transformerClass.newInstance();
            mADBanner.setPageTransformer(true, transformer);
        } catch (Exception e) {
        }
        // The banner reads its settings in start(), so start() comes last, after the images and
        // the loader are in place.
        mADBanner.setDelayTime(5000);
        mADBanner.setImages(bannerList);
        // Each page's path is one element of bannerList, so the cast to BannerBean holds only
        // while setImages receives BannerBean objects; Glide then loads that bean's image into the
        // page's ImageView.
        mADBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                String url = ((BannerBean) path).getAd_image_path();
                Glide.with(context).load(url).into(imageView);
            }
        });
        mADBanner.start();
    }

    @Override
    public void initListener() {
        mADBanner.setOnBannerListener(new OnBannerListener() {
        });

        // Refresh and load-more share one request path: both pass the page index supplied by the
        // layout to reloadPage.
        mRefreshLayout.setOnMyRefreshLoadMoreListener(new MySmartRefreshLayout.OnMyRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout, int pageIndex) {
                reloadPage(FaceHomeFragment.this, pageIndex);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout, int pageIndex) {
                reloadPage(FaceHomeFragment.this, pageIndex);
            }
        });
        // Row callbacks from the adapter; each one returns without acting when
        // NoDoubleClickUtils.isClick() is false.
        adapter.listener = new SelectPlanAdapter.PlanActionListener() {
            @Override
            public void onSurePlan(final SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // The dialog sends a request only on confirm, posting the row's orderId with
                // status 3; cancel leaves the order untouched. The map is final so the listener
                // can read it.
                CommentDialog dialog = new CommentDialog(getActivity());
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.messageText = "是否需要操作此计划？";
                dialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            updateOrderStatus(FaceHomeFragment.this, map.getInteger("orderId"), 3);
                        }
                    }
                };
                dialog.show();
            }

            @Override
            public void onQrSendcar(SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // The whole row map is serialized by JsonUtil and handed to the next screen as one
                // JSON string, as in onOrderSendcar.
                QRAllotCoodActivity.start(getActivity(), JsonUtil.toJson(map));
            }

            @Override
            public void onOrderSendcar(SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                PlanSendCarActivity.start(getActivity(), JsonUtil.toJson(map));

            }

            @Override
            public void onEditPlan(SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // Edit and detail both open CreatPlanActivity with the row's orderId; only
                // startForEdit also passes true.
                CreatPlanActivity.startForEdit(getActivity(), map.getInteger("orderId"), true);

            }

            @Override
            public void onClosePlan(final SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                // Same confirm dialog as onSurePlan, but a confirmed close posts status 0 for the
                // row's orderId.
                CommentDialog dialog = new CommentDialog(getActivity());
                dialog.cancelText = "取消";
                dialog.confirmText = "确定";
                dialog.messageText = "是否需要操作此计划？";
                dialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            updateOrderStatus(FaceHomeFragment.this, map.getInteger("orderId"), 0);
                        }
                    }
                };
                dialog.show();
            }

            @Override
            public void onDetailPlan(SelfHashMap<String, Object> map) {
                if (!NoDoubleClickUtils.isClick()) {
                    return;
                }
                CreatPlanActivity.startWithOrderId(getActivity(), map.getInteger("orderId"));
            }
        };
    }


    /**
     * ButterKnife already wraps each of the six shortcut views in a DebouncingOnClickListener, and
     * isClick() is checked again here before the id is matched. Ids outside the switch reach
     * default and do nothing, and the message icon only shows a toast.
     */
    @OnClick({R.id.iv_message, R.id.tv_more,
            R.id.tv_signin_home, R.id.tv_goodsmanage_home,
            R.id.tv_carmanage_home, R.id.tv_locationquery_home
    })
    public void onClick(View view) {
        if (!NoDoubleClickUtils.isClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_message:
                ToastUtils.showToast(getActivity(), "暂未开放");
                break;
            case R.id.tv_more: // 更多发货单
                PlanManagerActivity.start(getActivity());
                break;
            case R.id.tv_signin_home: // 计划创建
                CreatPlanActivity.start(getActivity());
                break;
            case R.id.tv_goodsmanage_home: // 货源管理
                GoodsSourceActivity.start(getActivity());
                break;
            case R.id.tv_carmanage_home: // 车源管理
                CarSourceActivity.startCarSource(getActivity());
                break;
            case R.id.tv_locationquery_home: // 车辆定位查询
                LocationCheckActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }


    // 更新订单状态
    public static void updateOrderStatus(FaceHomeFragment fragment, int orderId, int orderStatus) {
        // Posts orderId and the new orderStatus, and leaves the reply to FaceHomeCallback, which
        // receives the fragment and its activity. fragment.getActivity() is read when the dialog
        // is confirmed and is null if the fragment has detached by then.
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        params.put("orderStatus",orderStatus);
        PostRequest post = new PostRequest<>("http://logistics.example/order/v1/order/update/logistics");
        post.params(params);
        post.execute(new FaceHomeCallback(fragment, fragment.getActivity(), true));
    }

    // 重新请求订单列表
    public static void reloadPage(FaceHomeFragment fragment, int pageIndex) {
        // Static wrapper through which both refresh-listener callbacks reach the instance method
        // loadOrderList.
        fragment.loadOrderList(pageIndex);
    }
}
