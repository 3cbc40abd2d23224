/*
 * Shows a driver confirmation layout with no toolbar and no event bus. Its only behaviour is the
 * tv_next click, which shows a confirmation toast, and start launches it from a given activity.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.my.netgroup.R;
import app.ui.base.BaseActivity;

public class AddDriverSureActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.acitivty_driver_sure_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initListener() {

    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, AddDriverSureActivity.class));
    }

    @OnClick({

            R.id.tv_next
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                showToast("确认");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
