/*
 * Shows a shipping order's detail screen. It names a layout resource, declares the views that
 * Butter Knife binds by id, sets the title on the inherited toolbar, and fills a vertical time
 * node list. OrderDetailActivity_ViewBinding assigns the annotated fields by looking up each id in
 * the inflated layout, so every id declared here must exist there. initData creates the list's
 * adapter over timeNodes, then appends five labelled rows and asks the adapter to redraw.
 */
package com.my.netgroup.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.bean.TimeNodeBean;
import com.my.netgroup.common.util.TimeUtil;
import com.my.netgroup.common.view.PictureImageView;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.tableview.TableCellsView;
import com.my.netgroup.common.view.tableview.TableMergerCellsView;
import com.my.netgroup.common.view.tableview.TableRowView;
import com.my.netgroup.common.widget.CommonToolbar;

import app.ui.adapter.TimeNodeAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单管理详情
 */
public class OrderDetailActivity extends BaseActivity{

    @BindView(R.id.common_toobar)
    public CommonToolbar commonToolbar;
    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_time_send)
    public TextView tvTimeSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.tv_time_end)
    public TextView tvTimeEnd;
    @BindView(R.id.rv_plannum_detail)
    public TableRowView rvPlannumDetail;
    @BindView(R.id.rv_ordernum_detail)
    public TableRowView rvOrdernumDetail;
    @BindView(R.id.rv_childnum_detail)
    public TableRowView rvChildnumDetail;
    @BindView(R.id.rv_belongname_detail)
    public TableRowView rvBelongNameDetail;
    @BindView(R.id.rv_losstype_detail)
    public TableRowView rvLosstypeDetail;
    @BindView(R.id.rv_risetype_detail)
    public TableRowView rvRisetypeDetail;
    @BindView(R.id.rv_allowloseweight_detail)
    public TableRowView rvAllowloseweightDetail;
    @BindView(R.id.rv_allowriseweight_detail)
    public TableRowView rvAllowriseweightDetail;
    @BindView(R.id.rv_losepayment_detail)
    public TableRowView rvLosepaymentDetail;
    @BindView(R.id.rv_risepayment_detail)
    public TableRowView rvRisepaymentDetail;
    @BindView(R.id.rl_pickup_layout)
    public RelativeLayout rlPickUpLayout;
    @BindView(R.id.rv_accountweight_detail)
    public TableRowView rvAccountweightDetail;
    @BindView(R.id.rv_kuiupprice_detail)
    public TableRowView rvKuiUpPriceetail;
    @BindView(R.id.rv_kuiupweight_detail)
    public TableRowView rvKuiUpweightDetail;
    @BindView(R.id.rv_accountmoney_detail)
    public TableRowView rvAccountmoneyDetail;
    @BindView(R.id.tv_plantitle_facehome)
    public TextView tvPlantitleFacehome;
    @BindView(R.id.rv_comment_detail)
    public TableRowView rvCommentDetail;
    @BindView(R.id.iv_pickup_bills)
    public PictureImageView ivPickupBills;
    @BindView(R.id.tv_pickup_orderdetail)
    public TextView tvPickupOrderdetail;
    @BindView(R.id.iv_pickup_site)
    public PictureImageView ivPickupSite;
    @BindView(R.id.tv_pickup_site)
    public TextView tvPickupSite;
    @BindView(R.id.rl_pickup_photo)
    public RelativeLayout rlPickupPhoto;
    @BindView(R.id.tv_signin_facehome)
    public TextView tvSigninFacehome;
    @BindView(R.id.iv_signin_bills)
    public PictureImageView ivSigninBills;
    @BindView(R.id.tv_signin_orderdetail)
    public TextView tvSigninOrderdetail;
    @BindView(R.id.iv_signin_site)
    public PictureImageView ivSigninSite;
    @BindView(R.id.tv_signin_site)
    public TextView tvSigninSite;
    @BindView(R.id.rl_signin_photo)
    public RelativeLayout rlSigninPhoto;
    @BindView(R.id.rl_button_layout)
    public LinearLayout mLiButtonLayout;
    @BindView(R.id.recyclerView_timenode)
    public ScrollRecycleView mRecyclerView;
    @BindView(R.id.tmv_goods_manger)
    public TableMergerCellsView mGoodsManger;
    @BindView(R.id.tmv_payment_manger)
    public TableCellsView mPaymentManger;

    /**
     * The adapter receives this list object in initData before any rows are added. If the field
     * were reassigned afterwards, the adapter would still hold the earlier list object.
     */
    public List<TimeNodeBean> timeNodes=new ArrayList<>();
    /**
     * Created in initData; null before that runs.
     */
    public TimeNodeAdapter adapter;
    @Override
    public int getLayoutId() {
        // The layout inflated for this screen. It has to contain every id bound above, because
        // each lookup is required.
        return R.layout.acitivty_order_detail;
    }

    @Override
    public void initData() {

        // A vertical, non-reversed layout stacks the time nodes top to bottom in the order they
        // appear in timeNodes.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built over timeNodes while the list is still empty.
        adapter=new TimeNodeAdapter(OrderDetailActivity.this,timeNodes);
        mRecyclerView.setAdapter(adapter);
        // The first row pairs its label with the current time in milliseconds, which TimeUtil
        // turns into text.
        timeNodes.add(new TimeNodeBean("派单时间", TimeUtil.getTimeStrByLong(System.currentTimeMillis())));
        timeNodes.add(new TimeNodeBean("提货时间", "2"));
        timeNodes.add(new TimeNodeBean("卸货时间", "3"));
        timeNodes.add(new TimeNodeBean("签收时间", "4"));
        timeNodes.add(new TimeNodeBean("结算时间", "5"));
        // The rows were added after setAdapter, so this call tells the RecyclerView that the whole
        // data set changed. Without it the list could stay blank.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        // toolbar is inherited from the base class; it is not the commonToolbar field bound above.
        toolbar.setTitle("运单详情");

    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning false declares that this screen does not take part in the event bus.
        return false;
    }

    @Override
    public boolean hasToolbar() {
        // Returning true declares a toolbar for this screen; initView then sets its title.
        return true;
    }

    @Override
    public void onResume() {
        // Only the base behaviour runs; nothing on this screen is reloaded on resume.
        super.onResume();


    }

}
