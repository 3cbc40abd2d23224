/*
 * Verifies a phone number with an SMS code, in one of two modes, for changing the account's mobile
 * number. initData reads intentType from the launch extras and sets the title, button text, label
 * and hint, and pre-fills the stored number in mode 0. Tapping the code link posts the number to
 * the SMS endpoint unless counting is set. Tapping the next button posts the number and code to
 * the update-mobile endpoint and hands intentType to PhoneChangeCallback for the reply.
 * countDownTimer and counting work the same way as on the password screen.
 */
package com.my.netgroup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import app.callback.activity.PhoneCodeCallback;
import app.callback.activity.PhoneChangeCallback;
import app.ui.base.BaseActivity;

public class SettingPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_setting_phone_verify)
    public TextView tvSettingPhoneVerify;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.et_setting_phone)
    public EditTextPhone etSettingPhone;
    @BindView(R.id.et_setting_verify)
    public EditText etSettingVerify;
    @BindView(R.id.tv_setting_phone)
    public TextView tvSettingPhone;
    @BindView(R.id.tv_verify_code)
    public TextView tvVerifyCode;
    //0 验证现在的手机号  1验证新的手机号
    public int intentType;

    /**
     * The int is put under "intentType", which initData reads back. 0 checks the current number
     * and 1 checks the new one.
     */
    public static void start(Activity activity, int isNew) {
        Intent intent = new Intent(activity, SettingPhoneActivity.class);
        intent.putExtra("intentType", isNew);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_phone_now;
    }

    @Override
    public void initData() {
        // Bundle.getInt returns 0 for a missing key, so an intent whose extras lack the key opens
        // in current-number mode.
        Bundle extras = getIntent().getExtras();
        intentType = extras.getInt("intentType");
        if (intentType == 0) {  //验证现在的手机号
            toolbar.setTitle("验证当前手机号");
            btnNext.setText("下一步");
            tvSettingPhone.setText("手机号");
            etSettingPhone.setHint("请输入手机号");
            // Mode 0 fills the field with the stored user phone; mode 1 leaves it empty for the
            // new number.
            etSettingPhone.setText(Constant.mPreManager.getUserTel());
        } else if (intentType == 1) {  //验证新的手机号
            toolbar.setTitle("验证新手机号");
            btnNext.setText("确定");
            tvSettingPhone.setText("新手机号");
            etSettingPhone.setHint("请输入新手机号");
        }
    }

    @Override
    public void initView() {
        setStatusBarTransparent();
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so nothing writes to tvSettingPhoneVerify after the screen is
        // destroyed.
        countDownTimer.cancel();
        counting = false;
    }

    /**
     * 获取验证码
     */
    public boolean counting = false;
    /**
     * A 60 s countdown in 1 s steps. For example, 30 200 ms remaining is shown as "30S".
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
            counting = true;
            tvSettingPhoneVerify.setText(millisUntilFinished / 1000 + "S");
        }

        public void onFinish() {
            countDownTimer.cancel();
            counting = false;
            tvSettingPhoneVerify.setText("获取验证码");
        }
    };

    @OnClick({R.id.tv_setting_phone_verify, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_phone_verify: //获取验证码
                // While a countdown is running, a tap shows a toast and sends no request.
                if (counting) {
                    showToast("验证码已发送");
                    return;
                }
                if (TextUtil.isEtNull(etSettingPhone)) return;
                String phone = etSettingPhone.getPhoneText();
                //1 获取验证码
                HttpParams codeParams = new HttpParams();
                codeParams.put("mobile", phone);
                PostRequest postRequest = OkGo.post("https://api.example/auth/v1/sms/code");
                postRequest.params(codeParams).execute(new PhoneCodeCallback(this, this, true));
                break;
            case R.id.btn_next:
                //2.验证手机号
                if (TextUtil.isEtNull(etSettingPhone)) return;
                //3.验证验证码
                if (TextUtil.isEtNull(etSettingVerify)) return;

                String getUrl = "";   //获取修改  更改手机号url
                getUrl = "https://api.example/user/v1/tmsUser/updateUserMobile";
                HttpParams params = new HttpParams();
                //intentType (0 验证现在手机号 1验证新手机号)
                if (intentType == 0) {
                    params.put("oldUserMobile", etSettingPhone.getPhoneText());
                } else if (intentType == 1) {  //新手机验证码
                    params.put("newUserMobile", etSettingPhone.getPhoneText());
                }
                params.put("code", etSettingVerify.getText().toString().trim());
                PostRequest mobileRequest = OkGo.post(getUrl);
                // intentType is passed on so PhoneChangeCallback receives the mode the request was
                // made in.
                mobileRequest.params(params).execute(new PhoneChangeCallback(this, this, true, intentType));
                break;
        }
    }

}
