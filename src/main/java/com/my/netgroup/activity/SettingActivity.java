/*
 * A settings screen that shows the stored phone number and a version label. Two rows open the
 * phone-change and password screens, and a button asks before logging out. getLayoutId and
 * hasToolbar give BaseActivity the layout and toolbar flag. initView sets the title and version
 * text, and initData fills the phone row from Constant.mPreManager.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.common.enpty.eventbusBean.TokenEventBus;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.view.PersonRowView;

import org.greenrobot.eventbus.EventBus;

import app.ui.base.BaseActivity;
import app.ui.widget.dialog.CommentDialog;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_phone_person)//手机号码
    public PersonRowView tvPhonePerson;
    @BindView(R.id.tv_loginpass_person)//当前密码
    public PersonRowView tvLoginpassPerson;
    @BindView(R.id.tv_exit)//退出
    public Button tvExit;
    @BindView(R.id.tv_version_code)//版本
    public TextView tvVersionCode;

    /**
     * Opens the settings screen.
     *
     * @param context Activity
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against the window's decor view, so the lookups search the
        // whole window content.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        toolbar.setTitle("设置");
        // The version label is a fixed string, not read from the package info.
        tvVersionCode.setText("v 1.2.4");
    }

    @Override
    public void initData() {
        // Read each time initData runs, so the row shows whatever number the preference manager
        // holds at that point.
        tvPhonePerson.setValue(Constant.mPreManager.getUserTel());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //修改  退出登录
    @OnClick({R.id.tv_phone_person, R.id.tv_loginpass_person, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_person:
                // Each row opens another screen right away; only the exit button asks for
                // confirmation first.
                CurrentPhoneActivity.launch(this, true);//手机号码
                break;
            case R.id.tv_loginpass_person:
                SettingPassWordActivity.start(this, 2);//当前密码
                break;
            case R.id.tv_exit:
                // The dialog's texts are "Cancel", "OK" and "Are you sure you want to log out?";
                // only a confirmed result in onResult leads to any action.
                CommentDialog messageDialog = new CommentDialog(this);
                messageDialog.cancelText = "取消";
                messageDialog.confirmText = "确定";
                messageDialog.messageText = "确定要退出登录吗？";
                messageDialog.listener = new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onResult(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // Logout is not carried out here. Confirming only hands EventBus a
                            // TokenEventBus carrying -99.
                            EventBus.getDefault().post(new TokenEventBus(-99));
                        }
                    }
                };
                messageDialog.show();
                break;
        }
    }
}
