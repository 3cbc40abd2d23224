/*
 * Shows one of two states on a single layout, picked by the boolean "showNumber" extra that launch
 * stores. With it true, the screen shows the user's stored phone number and its button opens
 * SettingPhoneActivity. With it false or absent, the screen shows a success message and its button
 * sends a logout request. initData and onClick both read the same extra with false as the default,
 * so the two always agree on the mode.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;

import app.callback.activity.LogoutCallback;
import app.ui.base.BaseActivity;
import com.lzy.okgo.request.GetRequest;

public class CurrentPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    public Button tvNext;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;

    public static void launch(Activity activity, boolean showNumber) {
        Intent intent = new Intent(activity, CurrentPhoneActivity.class);
        intent.putExtra("showNumber", showNumber);
        activity.startActivity(intent);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.acitivty_now_phone;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initData() {
        setStatusBarTransparent();
        boolean showNumber = getIntent().getBooleanExtra("showNumber", false);
        if (showNumber) {
            this.toolbar.setTitle("更换手机号");
            Drawable drawable = getResources().getDrawable(R.mipmap.big_phone_icon);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.tvPhoneNumber.setCompoundDrawablePadding(75);
            this.tvPhoneNumber.setCompoundDrawables(null, drawable, null, null);
            // The number comes from the user data kept in Constant.mPreManager, not from the
            // intent.
            this.tvPhoneNumber.setText("你的手机号：" + Constant.mPreManager.getUserTel());
            this.tvNext.setTextColor(getResources().getColor(R.color.app_blue));
            this.tvNext.setBackgroundResource(R.drawable.corner_write);
            this.tvNext.setText("更换手机号");
            return;
        }
        Drawable drawable2 = getResources().getDrawable(R.mipmap.blue_phone_icon);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        this.tvPhoneNumber.setCompoundDrawablePadding(75);
        this.tvPhoneNumber.setCompoundDrawables(null, drawable2, null, null);
        this.tvPhoneNumber.setText("更换成功！");
        this.tvNext.setTextColor(getResources().getColor(R.color.white));
        this.tvNext.setBackgroundResource(R.drawable.corner_blue);
        this.tvNext.setText("我知道了");
    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        boolean showNumber = getIntent().getBooleanExtra("showNumber", false);
        if (showNumber) {
            SettingPhoneActivity.start(this, 0);
            return;
        }
        // An intent without the extra also lands here, because the default is false, so a plain
        // launch leads to logout.
        GetRequest request = new GetRequest<>("http://api.example/auth/v1/logout");
        request.execute(new LogoutCallback(this, this, false));
    }
}
