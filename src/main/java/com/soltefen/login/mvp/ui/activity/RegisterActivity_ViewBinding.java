/*
 * Binds RegisterActivity's annotated view fields and its click handler to the views under a given
 * root view, and undoes that binding again. The constructor looks up each view by id, casts it to
 * the field's type and stores it in the activity, and for the four clickable views (captcha image,
 * both SMS buttons, register button) installs a listener that forwards to onViewClicked. Those
 * four views are also kept here so unbind can remove their listeners. Create the binding once the
 * layout exists, and call unbind at most once.
 */
package com.soltefen.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soltefen.login.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextInputLayout.class);
    target.etImgVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_img_verify_code, "field 'etImgVerifyCode'", TextInputLayout.class);
    // Reused for each clickable view, so one lookup serves both the cast into a field and the
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_img_verify_code, "field 'ivImgVerifyCode' and method 'onViewClicked'");
    target.ivImgVerifyCode = Utils.castView(view, R.id.iv_img_verify_code, "field 'ivImgVerifyCode'", ImageView.class);
    // Kept only so unbind can clear this listener after the activity's own field has been nulled.
    imgVerifyCodeView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", TextInputLayout.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", TextInputLayout.class);
    target.etSuperiorPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_superior_phone_number, "field 'etSuperiorPhoneNumber'", TextInputLayout.class);
    target.etSuperiorVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_superior_verify_code, "field 'etSuperiorVerifyCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_superior_verify_code, "field 'tvGetSuperiorVerifyCode' and method 'onViewClicked'");
    target.tvGetSuperiorVerifyCode = Utils.castView(view, R.id.tv_get_superior_verify_code, "field 'tvGetSuperiorVerifyCode'", TextView.class);
    superiorVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSuperiorVerifyCode = Utils.findRequiredViewAsType(source, R.id.rl_superior_verify_code, "field 'rlSuperiorVerifyCode'", RelativeLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tflVipLevel = Utils.findRequiredViewAsType(source, R.id.tfl_vip_level, "field 'tflVipLevel'", TagFlowLayout.class);
    target.rlVipLevel = Utils.findRequiredViewAsType(source, R.id.rl_vip_level, "field 'rlVipLevel'", RelativeLayout.class);
    // The register button has only a method binding and no field, so it is looked up but not cast.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so they no longer outlive the binding.
    target.etPhoneNumber = null;
    target.etImgVerifyCode = null;
    target.ivImgVerifyCode = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.etLoginPassword = null;
    target.etPayPassword = null;
    target.etSuperiorPhoneNumber = null;
    target.etSuperiorVerifyCode = null;
    target.tvGetSuperiorVerifyCode = null;
    target.rlSuperiorVerifyCode = null;
    target.cbAgreement = null;
    target.tflVipLevel = null;
    target.rlVipLevel = null;

    // Each anonymous listener captured target, so clearing it keeps the views from holding on to
    // the activity.
    imgVerifyCodeView.setOnClickListener(null);
    imgVerifyCodeView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    superiorVerifyCodeView.setOnClickListener(null);
    superiorVerifyCodeView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }

  /**
   * Filled in by the constructor and used only by unbind.
   */
  private View imgVerifyCodeView;
  private View verifyCodeView;
  private View superiorVerifyCodeView;
  private View registerButtonView;
}
