/*
 * Shows a sign-in confirmation screen with a toolbar and four table-row views bound from the
 * layout. initView makes the status bar transparent around the toolbar and sets the title.
 * initData does nothing and onResume only calls super.
 */
package com.my.netgroup.activity;

import butterknife.BindView;

import com.my.netgroup.R;
import com.my.netgroup.common.util.StatusBarUtil;
import com.my.netgroup.common.view.tableview.TableRowView;

import app.ui.base.BaseActivity;

public class SignInAffirmActivity extends BaseActivity {

    @BindView(R.id.rv_ordernum_detail)
    public TableRowView rvOrdernumDetail;
    @BindView(R.id.rv_plannum_detail)
    public TableRowView rvPlannumDetail;
    @BindView(R.id.rv_childnum_detail)
    public TableRowView rvChildnumDetail;
    @BindView(R.id.rv_belongname_detail)
    public TableRowView rvBelongNameDetail;

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_signin_affirm;
    }

    @Override
    public void initView() {
        // Called before setting the title and passes the toolbar as the view the transparent
        // status bar is laid out against.
        StatusBarUtil.setTransparentForImageViewInFragment(this, toolbar);
        toolbar.setTitle("签收确认");
    }

    @Override
    public void initData() {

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
    public void onResume() {
        super.onResume();
    }
}
