/*
 * Test screen listing twelve labelled entries in a three-column grid; tapping an entry opens
 * another screen or starts FloatingService. initData builds the label list and the
 * FloatMenuAdapter, and initListener maps each clicked label back to its target, so both must use
 * identical strings. mRecyclerView is filled in by TextCarryActivity_ViewBinding.
 */
package com.my.netgroup.text;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.activity.AssignCarActivity;
import com.my.netgroup.activity.ConfirmOrderActivity;
import com.my.netgroup.activity.MapSelectActivity;
import com.my.netgroup.activity.OrderDetailActivity;
import com.my.netgroup.activity.PickUpActivity;
import com.my.netgroup.activity.PlanManagerActivity;
import com.my.netgroup.activity.RobBillsActivity;
import com.my.netgroup.activity.SignInAffirmActivity;
import com.my.netgroup.creatPlan.activity.AddressListActivity;
import com.my.netgroup.creatPlan.activity.CreatPlanActivity;

import app.floating.FloatMenuAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TextCarryActivity extends BaseActivity {
    @BindView(R.id.rcy_selectcar)
    public RecyclerView mRecyclerView;
    public List<String> items;
    public FloatMenuAdapter adapter;

    /**
     * Launches this screen from any activity with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TextCarryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_textcarry;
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
        toolbar.setTitle("测试页面");
    }

    @Override
    public void initData() {
        // The list order is the display order; with three spans, the twelve entries fill four
        // rows.
        items = new ArrayList<>();
        items.add("待确认");
        items.add("待签收");
        items.add("运单详情");
        items.add("二维码派车");
        items.add("计划管理");
        items.add("确认抢单");
        items.add("提货");
        items.add("签收");
        items.add("地图选点");
        items.add("地址管理");
        items.add("创建计划");
        items.add("悬浮窗");
        // 每行显示三个
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // adapter is created only here and initListener dereferences it, so initData has to run
        // before initListener.
        adapter = new FloatMenuAdapter(this, items);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Each entry opens the screen whose title its label names.
        adapter.setOnItemClickListener(new FloatMenuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String tag) {
                // A label with no matching case does nothing; "待签收" and "签收" both open
                // SignInAffirmActivity.
                switch (tag) {
                    case "待确认": startActivity(new Intent(TextCarryActivity.this, ConfirmOrderActivity.class)); break;
                    case "待签收":
                    case "签收": startActivity(new Intent(TextCarryActivity.this, SignInAffirmActivity.class)); break;
                    case "运单详情": startActivity(new Intent(TextCarryActivity.this, OrderDetailActivity.class)); break;
                    case "二维码派车": startActivity(new Intent(TextCarryActivity.this, AssignCarActivity.class)); break;
                    case "计划管理": PlanManagerActivity.start(TextCarryActivity.this); break;
                    case "确认抢单": RobBillsActivity.start(TextCarryActivity.this, null); break;
                    case "提货": PickUpActivity.start(TextCarryActivity.this, "{}", true); break;
                    // 238 is the request code under which the map selection result comes back to
                    // onActivityResult.
                    case "地图选点": MapSelectActivity.startForResult(TextCarryActivity.this, 238); break;
                    case "地址管理": AddressListActivity.start(TextCarryActivity.this, 0, 0); break;
                    case "创建计划": CreatPlanActivity.start(TextCarryActivity.this); break;
                    // Tapping again while the service runs calls its onStartCommand instead of
                    // creating a second instance.
                    case "悬浮窗": startService(new Intent(TextCarryActivity.this, FloatingService.class)); break;
                }
            }
        });
    }
}
