/*
 * Wires SettingPassWordActivity's fields and click handler to views in an inflated layout, and
 * takes that wiring apart again. The constructor looks up each bound id under source, casts it
 * into the target field, and gives each of the three clickable views a listener that forwards to
 * target.onViewClicked. unbind clears the target reference and the view fields, then removes those
 * listeners.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.EditTextPhone;

public class SettingPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. unbind uses that null to detect a second call.
   */
  public SettingPassWordActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  public View btnSureView;
  public View corPwdView;
  public View phoneVerifyView;

  public SettingPassWordActivity_ViewBinding(final SettingPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source. The description string is used
    // to name the field in that error.
    target.etSettingNewPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_new_pwd, "field 'etSettingNewPwd'", EditText.class);
    target.etSettingNewPwdAg = Utils.findRequiredViewAsType(source, R.id.et_setting_new_pwd_ag, "field 'etSettingNewPwdAg'", EditText.class);
    // The clickable views are looked up with findRequiredView first so the same View can be cast
    // into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSettingCorPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_cor_pwd, "field 'etSettingCorPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_cor_pwd, "field 'tvSettingCorPwd' and method 'onViewClicked'");
    target.tvSettingCorPwd = Utils.castView(view, R.id.tv_setting_cor_pwd, "field 'tvSettingCorPwd'", TextView.class);
    corPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSettingCorPwd = Utils.findRequiredViewAsType(source, R.id.rl_setting_cor_pwd, "field 'rlSettingCorPwd'", RelativeLayout.class);
    target.etResettingPhone = Utils.findRequiredViewAsType(source, R.id.et_resetting_phone, "field 'etResettingPhone'", EditTextPhone.class);
    target.etResettingVerify = Utils.findRequiredViewAsType(source, R.id.et_resetting_verify, "field 'etResettingVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify' and method 'onViewClicked'");
    target.tvResettingPhoneVerify = Utils.castView(view, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify'", TextView.class);
    phoneVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llResetting = Utils.findRequiredViewAsType(source, R.id.ll_resetting, "field 'llResetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingPassWordActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSettingNewPwd = null;
    target.etSettingNewPwdAg = null;
    target.etSettingCorPwd = null;
    target.rlSettingCorPwd = null;
    target.etResettingPhone = null;
    target.etResettingVerify = null;
    target.tvResettingPhoneVerify = null;
    target.llResetting = null;

    // Removing each listener breaks the view-to-activity link set up in the constructor.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    corPwdView.setOnClickListener(null);
    corPwdView = null;
    phoneVerifyView.setOnClickListener(null);
    phoneVerifyView = null;
  }
}
