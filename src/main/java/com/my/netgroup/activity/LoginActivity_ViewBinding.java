/*
 * Binds LoginActivity's eight views by id and routes clicks on the send-code, switch and login
 * views to onViewClicked, which tells them apart by view id. The three clickable views are also
 * kept in fields so that unbind can remove their listeners. unbind then clears every bound field,
 * and it can run only once.
 */
package com.my.netgroup.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.my.netgroup.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  /**
   * Kept only so unbind can reach these views after their fields on the activity are nulled.
   */
  public View sendCodeView;
  public View switchView;
  public View loginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.llLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_login_password, "field 'llLoginPassword'", LinearLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    // findRequiredView and then castView are used because the same view serves both as the
    // TextView field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_login_send_code, "field 'tvLoginSendCode' and method 'onViewClicked'");
    target.tvLoginSendCode = Utils.castView(view, R.id.tv_login_send_code, "field 'tvLoginSendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a fast
    // double tap does not send two code or login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_switch, "field 'tvLoginSwitch' and method 'onViewClicked'");
    target.tvLoginSwitch = Utils.castView(view, R.id.tv_login_switch, "field 'tvLoginSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // this.target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.llLoginPassword = null;
    target.etLoginPassword = null;
    target.llLoginCode = null;
    target.etLoginCode = null;
    target.tvLoginSendCode = null;
    target.tvLoginSwitch = null;
    target.btnLogin = null;

    // Each listener holds the final target, so removing the listeners keeps the views from holding
    // the activity after unbind.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
