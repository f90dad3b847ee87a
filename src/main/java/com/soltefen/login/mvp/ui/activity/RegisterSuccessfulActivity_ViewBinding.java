/*
 * Connects the go-to-login button of RegisterSuccessfulActivity to its onViewClicked through a
 * debounced click listener, and removes that listener on unbind. No view fields are bound.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.login.R;

public class RegisterSuccessfulActivity_ViewBinding implements Unbinder {
  private RegisterSuccessfulActivity target;

  @UiThread
  public RegisterSuccessfulActivity_ViewBinding(RegisterSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btn_go_login, "method 'onViewClicked'");
    goLoginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener releases the activity that it captured.
    goLoginButtonView.setOnClickListener(null);
    goLoginButtonView = null;
  }

  private View goLoginButtonView;
}
