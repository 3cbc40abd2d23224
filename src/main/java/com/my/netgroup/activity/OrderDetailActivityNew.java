/*
 * Shows one shipping's detail, loaded from the server by its id. start puts the id into the Intent
 * under "shippingId". initView reads the id back, sets up the time node list and two three-column
 * image grids, and initData sends a GET request with that id, handing the response to
 * OrderDetailCallback together with this activity. The lists timeNodes, imageUrls and imageUrls2
 * are the very objects given to the adapters, and all three are public fields.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.my.netgroup.R;
import com.my.netgroup.bean.TimeNodeBean;
import com.my.netgroup.common.view.ScrollRecycleView;
import com.my.netgroup.common.view.showview.MyShowRowView;
import com.my.netgroup.common.view.showview.TableCellsInputView5;
import com.my.netgroup.common.view.tableview.TableRowView;

import app.ui.adapter.ImageGridAdapter;
import app.ui.adapter.TimeNodeAdapter;
import app.callback.activity.OrderDetailCallback;
import app.ui.base.BaseActivity;
import app.ui.widget.common.view.table.TableCell;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单管理详情
 */
public class OrderDetailActivityNew extends BaseActivity{


    @BindView(R.id.tv_info_send)
    public TextView tvInfoSend;
    @BindView(R.id.tv_addr_send)
    public TextView tvAddrSend;
    @BindView(R.id.tv_info_end)
    public TextView tvInfoEnd;
    @BindView(R.id.tv_addr_end)
    public TextView tvAddrEnd;
    @BindView(R.id.srv_plan_no)
    public MyShowRowView srvPlanNo;
    @BindView(R.id.srv_order_no)
    public MyShowRowView srvOrderNo;
    @BindView(R.id.srv_carcood)
    public MyShowRowView srvCarcood;
    @BindView(R.id.srv_driver_name)
    public MyShowRowView srvDriverName;
    @BindView(R.id.rv_comment_detail)
    public TableRowView rvCommentDetail;
    @BindView(R.id.rv_messfee_detail)
    public TableRowView rvMessfeeDetail;
    @BindView(R.id.rv_shou_people)
    public TableRowView rvShouDetail;
    @BindView(R.id.rl_pickup_bills)
    public RelativeLayout mRlPickUpLayout;
    @BindView(R.id.rlv_image)
    public RecyclerView rlvImage;
    @BindView(R.id.rl_signin_bills)
    public RelativeLayout mRlUnloadLayout;
    @BindView(R.id.rlv_image2)
    public RecyclerView rlvImage2;
    @BindView(R.id.tci_goods_message)
    public TableCellsInputView5 mGoodsMsg;
    @BindView(R.id.tci_goods_message2)
    public TableCellsInputView5 mGoodsMsg2;
    @BindView(R.id.recyclerView_timenode)
    public ScrollRecycleView mRecyclerView;

    /**
     * Handed to the time node adapter in initView. Reassigning the field later would leave the
     * adapter with the earlier list object.
     */
    public List<TimeNodeBean> timeNodes = new ArrayList<>();
    public TimeNodeAdapter adapter;
    /**
     * imageAdapter shows imageUrls and imageAdapter2 shows imageUrls2; both are created in
     * initView.
     */
    public ImageGridAdapter imageAdapter, imageAdapter2;
    public List<String> imageUrls = new ArrayList<>();
    public List<String> imageUrls2 = new ArrayList<>();
    /**
     * Read from the launching Intent in initView. It is -1 when the extra is absent and 0 before
     * initView has run.
     */
    public int shippingId;
    public List<TableCell> goodsList = new ArrayList<>();
    public List<TableCell> goodsList2 = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_ordernew_detail;
    }

    @Override
    public void initData() {

        // The request carries shippingId as initView stored it. It is 0 if initView has not yet
        // run, and -1 if the Intent had no extra.
        HttpParams params = new HttpParams();
        params.put("shippingId", shippingId);
        // The result goes to OrderDetailCallback, which is built with this activity passed twice
        // and the flag true.
        new GetRequest<String>("http://logistics.example/order/v1/tmsShipping/getById").params(params)
                .execute(new OrderDetailCallback(this, this, true));

    }

    @Override
    public void initView() {
        toolbar.setTitle("运单详情");
        // getIntExtra falls back to -1 when the activity was launched without start, for example
        // with an Intent that carries no shippingId extra.
        shippingId = getIntent().getIntExtra("shippingId", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TimeNodeAdapter(OrderDetailActivityNew.this, timeNodes);
        mRecyclerView.setAdapter(adapter);

        // A three-column grid: seven urls, for example, fill rows of 3, 3 and 1.
        rlvImage.setLayoutManager(new GridLayoutManager(OrderDetailActivityNew.this, 3));
        imageAdapter = new ImageGridAdapter(this, imageUrls, false);
        rlvImage.setAdapter(imageAdapter);

        // The second image grid mirrors the first but is backed by its own list, imageUrls2.
        rlvImage2.setLayoutManager(new GridLayoutManager(OrderDetailActivityNew.this, 3));
        imageAdapter2 = new ImageGridAdapter(this, imageUrls2, false);
        rlvImage2.setAdapter(imageAdapter2);

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Launches this screen for one shipping. initView reads the id back under the same
     * "shippingId" key, so both key strings must stay identical.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, OrderDetailActivityNew.class);
        intent.putExtra("shippingId", id);
        activity.startActivity(intent);
    }

}
