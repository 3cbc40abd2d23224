/*
 * Runs the login-password screen in one of several modes and sends the new password to the server.
 * initView reads the mode from the launch intent and sets which sections are visible, the title
 * and the hints. onViewClicked handles three taps. The confirm button checks the fields for the
 * current mode, picks the endpoint, builds the parameters and posts them with SetPasswordCallback.
 * The code link posts the phone number to the SMS endpoint. The counting flag and countDownTimer
 * are shared state that stop a second code request while a countdown is running.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.my.netgroup.R;
import com.my.netgroup.common.util.Constant;
import com.my.netgroup.common.util.TextUtil;
import com.my.netgroup.common.view.EditTextPhone;

import app.callback.activity.SettingPassWordCallback;
import app.callback.activity.SetPasswordCallback;
import app.ui.base.BaseActivity;

public class SettingPassWordActivity extends BaseActivity {

    @BindView(R.id.et_setting_new_pwd)
    public EditText etSettingNewPwd;
    @BindView(R.id.et_setting_new_pwd_ag)
    public EditText etSettingNewPwdAg;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.et_setting_cor_pwd)
    public EditText etSettingCorPwd;
    @BindView(R.id.tv_setting_cor_pwd)
    public TextView tvSettingCorPwd;
    @BindView(R.id.rl_setting_cor_pwd)
    public RelativeLayout rlSettingCorPwd;
    @BindView(R.id.et_resetting_phone)
    public EditTextPhone etResettingPhone;
    @BindView(R.id.et_resetting_verify)
    public EditText etResettingVerify;
    @BindView(R.id.tv_resetting_phone_verify)
    public TextView tvResettingPhoneVerify;
    @BindView(R.id.ll_resetting)
    public LinearLayout llResetting;
    /**
     * When the launch intent carries no value this defaults to 2. Modes 2 and 3 follow the same
     * path in every branch of this class.
     */
    public int settingType; //0-设置登录密码 1-修改登录密码 2、3-验证码重置登录密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    /**
     * Stores the mode under the "settingType" key, which initView reads back. A value outside 0–3
     * keeps the layout's own visibility, title and hints, and on submit it follows the mode 0
     * path: the update endpoint with only the new password.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, SettingPassWordActivity.class);
        intent.putExtra("settingType", type);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Because the default is 2, an intent without the extra opens the reset-by-code layout.
        settingType = getIntent().getIntExtra("settingType", 2);
        if (settingType == 0) {     //设置登陆密码
            rlSettingCorPwd.setVisibility(View.GONE);  //原密码不显示
            llResetting.setVisibility(View.GONE);  //重置不显示
            toolbar.setTitle("设置登录密码");
            etSettingNewPwd.setHint("请设置登录密码");
            etSettingNewPwdAg.setHint("请再次输入登录密码");
        } else if (settingType == 1) {  //修改登陆密码
            rlSettingCorPwd.setVisibility(View.VISIBLE);  //原密码显示
            llResetting.setVisibility(View.GONE);
            toolbar.setTitle("修改登录密码");
            etSettingNewPwd.setHint("请输入新登录密码");
            etSettingNewPwdAg.setHint("请再次输入新登录密码");
        } else if (settingType == 2) {  //重置登陆密码
            llResetting.setVisibility(View.VISIBLE);
            rlSettingCorPwd.setVisibility(View.GONE);
            toolbar.setTitle("修改登录密码");
            etSettingNewPwd.setHint("请输入新登录密码");
            etSettingNewPwdAg.setHint("请再次输入新登录密码");
        } else if (settingType == 3) {  //验证码重置登录密码
            llResetting.setVisibility(View.VISIBLE);
            rlSettingCorPwd.setVisibility(View.GONE);
            toolbar.setTitle("修改登录密码");
            etSettingNewPwd.setHint("请输入新登录密码");
            etSettingNewPwdAg.setHint("请再次输入新登录密码");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any further onTick or onFinish call from writing to the code label
        // after the screen is gone; counting is cleared along with it.
        countDownTimer.cancel();
        counting = false;
    }

    /**
     * 获取验证码
     */
    public boolean counting = false;
    /**
     * Counts down 60 000 ms in 1 000 ms steps. The label shows whole seconds by integer division,
     * so 59 500 ms left is shown as "59S".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
            // counting becomes true only once a tick has fired, and onFinish sets it back to
            // false. While it is true, the code link shows a toast and sends no request.
            counting = true;
            tvResettingPhoneVerify.setText(millisUntilFinished / 1000 + "S");
        }

        public void onFinish() {
            counting = false;
            countDownTimer.cancel();
            tvResettingPhoneVerify.setText("获取验证码");
        }
    };

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @OnClick({R.id.btn_sure, R.id.tv_setting_cor_pwd, R.id.tv_resetting_phone_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_cor_pwd: //原密码输入错误 忘记密码
                // This case puts intentType 2 into the bundle and then closes the screen with
                // finish().
                Bundle extras = new Bundle();
                extras.putInt("intentType", 2); //原密码页面
                finish();
                break;
            case R.id.btn_sure:
                if (settingType == 1) {  //修改登录密码
                    if (TextUtil.isEtNull(etSettingCorPwd)) return;
                    //判断原密码
                    if (!Constant.mPreManager.getUserPwd().equals(Constant.mPreManager.digest(etSettingCorPwd.getText().toString()))) {
                        showToast("原登录密码输入错误");
                        return;
                    }
                } else if (settingType == 2 || settingType == 3) {  //重置登录密码
                    //1 校验手机号
                    if (TextUtil.isEtNull(etResettingPhone)) return;
                    //2验证码
                    if (TextUtil.isEtNull(etResettingVerify)) return;
                }
                // Every mode runs these checks after its own mode-specific ones. Any check that
                // returns true ends the click without a request.
                if (TextUtil.isEtNull(etSettingNewPwd)) return;
                if (TextUtil.isEtNull(etSettingNewPwdAg)) return;
                //前后输入的密码一致
                if (TextUtil.isStrEq(etSettingNewPwd.getText().toString().trim(), etSettingNewPwdAg.getText().toString().trim(),
                        "两次输入密码不匹配"))
                    return;

                String getUrl = "";   //获取url
                // Modes 2 and 3 post to the update-by-code endpoint. Every other mode, including
                // 0, posts to the plain update endpoint.
                if (settingType == 2 || settingType == 3) {  //重置登录密码请求url
                    getUrl = "https://api.example/user/v1/tmsUser/updateUserLoginPwdByCode";
                } else {  //修改登录密码url
                    getUrl = "https://api.example/user/v1/tmsUser/updateUserLoginPwd";
                }
                HttpParams params = new HttpParams();
                // Worked trace: mode 0 adds nothing here, so its request carries only
                // newUserLoginPwd. Mode 1 adds the trimmed old password. Modes 2 and 3 add the
                // phone number and the trimmed code.
                if (settingType == 1) {  //原登录密码
                    params.put("oldUserLoginPwd", etSettingCorPwd.getText().toString().trim());
                } else if (settingType == 2) {  //重置登录密码  手机号
                    params.put("userMobile", etResettingPhone.getPhoneText());
                    params.put("code", etResettingVerify.getText().toString().trim());
                } else if (settingType == 3) {
                    params.put("userMobile", etResettingPhone.getPhoneText());
                    params.put("code", etResettingVerify.getText().toString().trim());
                }
                params.put("newUserLoginPwd", etSettingNewPwd.getText().toString().trim());
                PostRequest postRequest = OkGo.post(getUrl);
                // The reply is handled by SetPasswordCallback, which gets this activity in both
                // context arguments.
                postRequest.params(params).execute(new SetPasswordCallback(this, this, true));
                break;
            case R.id.tv_resetting_phone_verify:
                //获取验证码
                if (counting) {
                    showToast("验证码已发送");
                    return;
                }
                // The phone field must pass the empty check before a code request is sent. The
                // number is read with getPhoneText rather than getText.
                if (TextUtil.isEtNull(etResettingPhone)) return;
                //手机号
                String phone = etResettingPhone.getPhoneText();
                //1 获取验证码
                HttpParams phoneParams = new HttpParams();
                phoneParams.put("mobile", phone);
                PostRequest codeRequest = OkGo.post("https://api.example/auth/v1/sms/code");
                // The response to the code request goes to SettingPassWordCallback. Nothing in
                // this method sets counting.
                codeRequest.params(phoneParams).execute(new SettingPassWordCallback(this, this, true));
                break;
        }
    }
}
