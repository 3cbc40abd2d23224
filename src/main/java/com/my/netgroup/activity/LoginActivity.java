/*
 * Login screen with two modes, password and SMS code, switched by tv_login_switch. passwordLogin
 * chooses which input row is shown, which fields are checked and which token endpoint is posted
 * to; LoginTokenCallback reads the fields and the flag when the reply comes. Sending a code posts
 * the phone number, and the 60-second countdown with its counting flag blocks new sends while it
 * runs. fetchGroupRules is a static step that requests the user's business rules for
 * PowerCallback.
 */
package com.my.netgroup.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.util.ViewUtil;

import app.callback.activity.LoginTokenCallback;
import app.callback.activity.PowerCallback;
import app.callback.activity.SendCodeCallback;
import app.ui.base.BaseActivity;

/**
 * 登录：密码登录和验证码登录。登录成功后 LoginTokenCallback 保存 token 并查询用户信息，
 * UserInfoCallback 再进入首页（角色 15 先查询业务权限）。
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    public EditText etLoginPhone;
    @BindView(R.id.ll_login_password)
    public LinearLayout llLoginPassword;
    @BindView(R.id.et_login_password)
    public EditText etLoginPassword;
    @BindView(R.id.ll_login_code)
    public LinearLayout llLoginCode;
    @BindView(R.id.et_login_code)
    public EditText etLoginCode;
    @BindView(R.id.tv_login_send_code)
    public TextView tvLoginSendCode;
    @BindView(R.id.tv_login_switch)
    public TextView tvLoginSwitch;
    @BindView(R.id.btn_login)
    public Button btnLogin;

    // true 密码登录  false 验证码登录
    public boolean passwordLogin = true;

    /**
     * 获取验证码倒计时，SendCodeCallback 在验证码发送成功后启动
     */
    public boolean counting = false;
    /**
     * Runs for 60 s in 1 s ticks and shows the whole seconds left: 59999 ms gives 59 by integer
     * division and shows "59S". counting is set on each tick, not when the timer starts, and is
     * cleared on finish.
     */
    public CountDownTimer smsCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
            counting = true;
            tvLoginSendCode.setText(millisUntilFinished / 1000 + "S");
        }

        public void onFinish() {
            counting = false;
            tvLoginSendCode.setText("获取验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
    }

    @Override
    public void initData() {
        // 上次登录的手机号
        etLoginPhone.setText(Constant.mPreManager.getUserTel());
        // Makes the views match passwordLogin's start value, true, so password login is shown
        // first.
        showLoginMode();
    }

    public final void showLoginMode() {
        llLoginPassword.setVisibility(passwordLogin ? View.VISIBLE : View.GONE);
        llLoginCode.setVisibility(passwordLogin ? View.GONE : View.VISIBLE);
        tvLoginSwitch.setText(passwordLogin ? "验证码登录" : "密码登录");
    }

    @OnClick({R.id.tv_login_send_code, R.id.tv_login_switch, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_switch:
                // Switching only toggles the visible row; text already typed in either field is
                // kept.
                passwordLogin = !passwordLogin;
                showLoginMode();
                break;
            case R.id.tv_login_send_code: //获取验证码
                // While the countdown runs, a toast is shown instead of sending another code.
                if (counting) {
                    showToast("验证码已发送");
                    return;
                }
                // When isEtNull reports the phone field empty, the click ends here with no
                // request.
                if (TextUtil.isEtNull(etLoginPhone)) return;
                OkGo.post("https://api.example/auth/v1/sms/code")
                        .params("mobile", ViewUtil.getViewString(etLoginPhone))
                        .execute(new SendCodeCallback(this, this, true));
                break;
            case R.id.btn_login:
                if (TextUtil.isEtNull(etLoginPhone)) return;
                HttpParams params = new HttpParams();
                String url;
                // Password mode sends username and password, and code mode sends mobile and code,
                // each to its own token endpoint; in both modes the phone number is the user name.
                if (passwordLogin) {
                    if (TextUtil.isEtNull(etLoginPassword)) return;
                    params.put("username", ViewUtil.getViewString(etLoginPhone));
                    params.put("password", ViewUtil.getViewString(etLoginPassword));
                    url = "https://api.example/auth/v1/username/token";
                } else {
                    if (TextUtil.isEtNull(etLoginCode)) return;
                    params.put("mobile", ViewUtil.getViewString(etLoginPhone));
                    params.put("code", ViewUtil.getViewString(etLoginCode));
                    url = "https://api.example/auth/v1/mobile/token";
                }
                OkGo.post(url).params(params).execute(new LoginTokenCallback(this, this, true));
                break;
        }
    }

    /**
     * 角色 15 的业务权限，同 MainActivity.loadBusinessRules；PowerCallback 保存后进入首页
     */
    public static void fetchGroupRules(LoginActivity activity) {
        HttpParams params = new HttpParams();
        // Reads the user id from Constant.mPreManager, so it must be stored by the earlier login
        // replies before this is called; deleteFlag is always sent as 1.
        params.put("userId", Constant.mPreManager.getUserId());
        params.put("deleteFlag", 1);
        OkGo.<String>get("http://api.freight.example/user/v1/tmsGroupBusinessUserRule/list")
                .params(params)
                .execute(new PowerCallback(activity, activity, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops later ticks from writing to tvLoginSendCode after the screen
        // is destroyed.
        smsCountDownTimer.cancel();
        counting = false;
    }
}
