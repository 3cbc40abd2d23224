/*
 * Inflates the car source detail layout with no toolbar and EventBus off; its view, listener and
 * data hooks are empty, so only the layout's static content appears.
 */
package com.my.netgroup.activity;

import app.ui.base.BaseActivity;

import com.my.netgroup.R;

public class CarSourceDetailActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.acitivty_car_source_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
