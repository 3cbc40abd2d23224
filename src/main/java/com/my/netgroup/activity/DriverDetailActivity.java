/*
 * Shows the driver detail layout under the base toolbar, with no data loading and no listeners.
 */
package com.my.netgroup.activity;

import com.my.netgroup.R;
import com.my.netgroup.common.util.StatusBarUtil;

import app.ui.base.BaseActivity;

public class DriverDetailActivity extends BaseActivity {
    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_drivre_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The toolbar comes from BaseActivity; the status bar is made transparent over it and its
        // title is fixed here.
        StatusBarUtil.setTransparentForImageViewInFragment(this, this.toolbar);
        this.toolbar.setTitle("驾驶员详情");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
