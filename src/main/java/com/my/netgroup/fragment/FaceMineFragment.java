/*
 * Profile tab. When data loads it fills three text views with group, real name and role from
 * Constant.mPreManager and hides the debug row. Taps on seven menu rows go through one onClick
 * switch to their screens. It uses no EventBus and sends no network requests.
 */
package com.my.netgroup.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.activity.CarManageActivity;
import com.my.netgroup.activity.DriverManageActivity;
import com.my.netgroup.activity.MyCommentActivity;
import com.my.netgroup.activity.SettingActivity;
import com.my.netgroup.activity.UnusualOrderActivity;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.view.PersonRowView;
import com.my.netgroup.creatPlan.activity.AddressListActivity;
import com.my.netgroup.text.TextCarryActivity;

import app.ui.base.BaseFragment;

public class FaceMineFragment extends BaseFragment {
    @BindView(R.id.tv_groupname_person)
    public TextView mGroupName;

    @BindView(R.id.tv_name_person)
    public TextView mName;

    @BindView(R.id.tv_role_person)
    public TextView mRoleName;

    @BindView(R.id.tv_debug)
    public PersonRowView mDebug;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_face_mine;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

        // A GONE view takes no taps, so the tv_debug case in onClick can run only if something
        // makes the row visible again.
        mDebug.setVisibility(View.GONE);

        mGroupName.setText(Constant.mPreManager.getGroupName());
        mName.setText(Constant.mPreManager.getRealName());
        mRoleName.setText(Constant.mPreManager.getRoleName());
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @OnClick({R.id.tv_message_person, //消息中心
            R.id.tv_driver_person,          // 司机管理
            R.id.tv_car_person,             // 车源管理
            R.id.tv_unusual_person,         // 异常订单
            R.id.tv_setting_person,         // 常用设置
            R.id.tv_address_person,         // 地址管理
            R.id.tv_debug        // 调试管理
    })
    public void onClick(View view) {
        // Unlike the home tab, there is no NoDoubleClickUtils check and no default branch; an id
        // outside the seven cases does nothing.
        switch (view.getId()) {
            case R.id.tv_message_person:
                MyCommentActivity.start(getActivity());
                break;
            case R.id.tv_driver_person:
                DriverManageActivity.launch(getActivity());
                break;
            case R.id.tv_car_person:
                CarManageActivity.startCarManage(getActivity());
                break;
            case R.id.tv_unusual_person:
                UnusualOrderActivity.start(getActivity());
                break;
            case R.id.tv_setting_person:
                SettingActivity.start(getActivity());
                break;
            case R.id.tv_address_person:
                AddressListActivity.start(getActivity(),0,0);
                break;
            case R.id.tv_debug:
                TextCarryActivity.start(getActivity());
                break;
        }
    }
}
