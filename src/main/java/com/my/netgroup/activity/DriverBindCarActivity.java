/*
 * Lists cars in a vertical RecyclerView and lets the user mark exactly one of them. initData fills
 * the shared carList with four empty maps. initView hands that same list to both
 * DriverBindCarAdapter and the refresh layout, so all three see one list. Row taps reach the
 * handler set in initListener, which rewrites each entry's "ischeck" flag and redraws the list.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.adapter.DriverBindCarAdapter;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.common.widget.CommonToolbar;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DriverBindCarActivity extends BaseActivity {
    public DriverBindCarAdapter adapter;
    @BindView(R.id.common_toobar_son)
    public CommonToolbar commonToolbarSon;
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;
    public List<SelfHashMap<String, Object>> carList = new ArrayList<>();

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, DriverBindCarActivity.class));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_drivre_bindcar;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // Entries start as empty maps with no "ischeck" key until the first tap sets one.
        for (int i = 0; i < 4; i++) {
            this.carList.add(new SelfHashMap<>());
        }
        // No request is made, so any header or footer on the refresh layout is closed at once.
        this.mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, this.commonToolbarSon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are separated by a 6 dp gap, converted to pixels for this screen and painted in the
        // common background color.
        this.mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DpUtil.dp2px(this, 6.0f), getResources().getColor(R.color.common_color_bg)));
        this.adapter = new DriverBindCarAdapter(this, this.carList);
        this.mRecyclerView.setAdapter(this.adapter);
        // the refresh layout keeps the list and adapter it pages into
        this.mRefreshLayout.dataList = this.carList;
        this.mRefreshLayout.dataAdapter = this.adapter;
    }

    @Override
    public void initListener() {
        this.commonToolbarSon.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The right button's listener is empty, so taps on it do nothing.
        this.adapter.setOnCarClickListener(new DriverBindCarAdapter.OnCarClickListener() {
            @Override
            public void onCarClick(int position) {
                //单选：先清除所有选中，再选中点击项
                for (SelfHashMap<String, Object> car : carList) {
                    car.put("ischeck", false);
                }
                // Example with four entries: tapping position 2 leaves false, false, true, false;
                // a position outside the list throws IndexOutOfBoundsException.
                carList.get(position).put("ischeck", true);
                // A full refresh is used because every row's flag may have changed, not just the
                // tapped one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
