/*
 * Links SetOperatorActivity's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and releases them later. The constructor looks up each required view by id and assigns
 * the four fields. It wraps the clear and confirm buttons in DebouncingOnClickListener instances
 * that forward to onViewClicked, and keeps both buttons so unbind can detach their listeners.
 * unbind nulls the target's fields and listeners and may run only once.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;

public class SetOperatorActivity_ViewBinding implements Unbinder {
  private SetOperatorActivity target;

  private View viewClearOperator;

  private View viewConfirm;

  @UiThread
  public SetOperatorActivity_ViewBinding(final SetOperatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type;
    // the quoted text names the field in that error.
    target.etOperator = Utils.findRequiredViewAsType(source, R.id.et_operator, "field 'etOperator'", EditText.class);
    target.rlVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_verify_code, "field 'rlVerifyCode'", RelativeLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    // The button is needed only for its click, so it is found as a plain View and kept in
    // viewClearOperator for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_clear_operator, "method 'onViewClicked'");
    viewClearOperator = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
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
    SetOperatorActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOperator = null;
    target.rlVerifyCode = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture the
    // activity.
    viewClearOperator.setOnClickListener(null);
    viewClearOperator = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
