/*
 * Binds SettingPhoneActivity's view fields and its two click targets, and reverses that binding.
 * The constructor resolves each id under source into the matching field and gives the code link
 * and the next button debouncing listeners that call onViewClicked. unbind throws if it has
 * already run, otherwise clears the target and its view fields, then removes both listeners.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;
import com.my.netgroup.common.view.EditTextPhone;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  public SettingPhoneActivity target;

  public View phoneVerifyView;
  public View btnNextView;

  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify' and method 'onViewClicked'");
    target.tvSettingPhoneVerify = Utils.castView(view, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify'", TextView.class);
    phoneVerifyView = view;
    // The listener filters out rapid repeated taps, then passes the tapped view to onViewClicked,
    // which tells the two targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are not clickable, so each is only looked up and cast into its field.
    target.etSettingPhone = Utils.findRequiredViewAsType(source, R.id.et_setting_phone, "field 'etSettingPhone'", EditTextPhone.class);
    target.etSettingVerify = Utils.findRequiredViewAsType(source, R.id.et_setting_verify, "field 'etSettingVerify'", EditText.class);
    target.tvSettingPhone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tvSettingPhone'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPhoneActivity target = this.target;
    // this.target being null marks an earlier unbind, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingPhoneVerify = null;
    target.btnNext = null;
    target.etSettingPhone = null;
    target.etSettingVerify = null;
    target.tvSettingPhone = null;

    // Listeners are removed through the stored views, then those references are dropped.
    phoneVerifyView.setOnClickListener(null);
    phoneVerifyView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
