/*
 * Wires LoginActivity's views from a given root view. The constructor looks up each required view
 * by id, casts it into the matching activity field, and attaches click listeners to four views.
 * All four listeners forward to the same onViewClicked. unbind reverses this once: it nulls the
 * activity's fields and detaches the listeners.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soltefen.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The four clickable views are kept here, not only in activity fields, so unbind can detach
   * their listeners.
   */
  private View loginButtonView;

  private View registerAccountView;

  private View forgotPwdView;

  private View switchLoginTypeView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if the id is absent from the
    // layout or is not a TextInputLayout.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.til_phone_number, "field 'etPhoneNumber'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'etPassword'", TextInputLayout.class);
    target.tv_login_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_switch_login_type, "field 'tv_switch_login_type' and method 'onViewClicked'");
    target.tv_switch_login_type = Utils.castView(view, R.id.tv_switch_login_type, "field 'tv_switch_login_type'", TextView.class);
    switchLoginTypeView = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_verify_code = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rl_verify_code'", RelativeLayout.class);
    // btn_login has no field in the activity, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_account, "method 'onViewClicked'");
    registerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "method 'onViewClicked'");
    forgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.tv_login_type = null;
    target.tv_switch_login_type = null;
    target.rl_verify_code = null;

    // Detaching each listener drops its reference to the activity before the views themselves are
    // released.
    switchLoginTypeView.setOnClickListener(null);
    switchLoginTypeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerAccountView.setOnClickListener(null);
    registerAccountView = null;
    forgotPwdView.setOnClickListener(null);
    forgotPwdView = null;
  }
}
