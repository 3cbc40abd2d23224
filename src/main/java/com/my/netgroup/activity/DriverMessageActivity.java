/*
 * Shows a driver message list in a vertical RecyclerView under its own CommonToolbar, since
 * hasToolbar returns false. initData puts four empty maps into the items list, which initView
 * shares with DriverMessageAdapter and the refresh layout. The toolbar's right button opens
 * DriverBindCarActivity. Nothing is fetched from the network.
 */
package com.my.netgroup.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.SelfHashMap;
import com.my.netgroup.common.util.DpUtil;
import com.my.netgroup.common.util.RecycleViewDivider;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.view.MySmartRefreshLayout;
import com.my.netgroup.common.widget.CommonToolbar;

import app.ui.adapter.DriverMessageAdapter;
import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DriverMessageActivity extends BaseActivity {
    public DriverMessageAdapter adapter;
    @BindView(R.id.common_toobar_son)
    public CommonToolbar commonToolbarSon;
    public List<SelfHashMap<String, Object>> items = new ArrayList<>();
    @BindView(R.id.rlv_car)
    public RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    public MySmartRefreshLayout mRefreshLayout;

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_drivre_message;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // Four empty maps fill the list; nothing else in this class adds or removes entries.
        for (int i = 0; i < 4; i++) {
            this.items.add(new SelfHashMap<>());
        }
        // With no request in flight, any header or footer on the refresh layout is closed right
        // away.
        this.mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void initView() {
        // The status bar is made transparent over this screen's own toolbar, as
        // DriverBindCarActivity does.
        StatusBarUtil.setTransparentForImageViewInFragment(this, this.commonToolbarSon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // Rows are separated by a 6 dp divider, converted to pixels, in the common background
        // color.
        this.mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DpUtil.dp2px(this, 6.0f), getResources().getColor(R.color.common_color_bg)));
        this.adapter = new DriverMessageAdapter(this, this.items);
        this.mRecyclerView.setAdapter(this.adapter);
        // the refresh layout keeps the list and adapter it pages into
        this.mRefreshLayout.dataList = this.items;
        this.mRefreshLayout.dataAdapter = this.adapter;
    }

    @Override
    public void initListener() {
        // commonToolbarSon must be bound before initListener runs, or getBtnRight is called on
        // null.
        this.commonToolbarSon.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DriverBindCarActivity.launch(DriverMessageActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
