/*
 * Connects AccountWithdrawalActivity's annotated fields and click handler to the views inside
 * source. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it. It gives the title, submit button and add-type view debounced click listeners that
 * all call onViewClicked. The target and those three views are kept so that unbind can clear every
 * field and detach the listeners, and unbind may run only once.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AccountWithdrawalActivity target;

  /**
   * The views that got click listeners, kept only so that unbind can remove them.
   */
  private View tvTitleView;
  private View btnSubmitView;
  private View addTypeView;

  /**
   * Must run on the main thread, once the layout holding every id below is present in source.
   */
  @UiThread
  public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not a TextView, so a layout that drops or retypes a
    // view fails here.
    view = Utils.findRequiredView(source, R.id.public_toolbar_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.public_toolbar_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // dispatched, so a quick double tap is less likely to reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWithdrawalCoin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_coin, "field 'tvWithdrawalCoin'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvSubscriptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_subscription_ratio, "field 'tvSubscriptionRatio'", TextView.class);
    target.rvWithdrawalType = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_type, "field 'rvWithdrawalType'", RecyclerView.class);
    target.tvWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_tip, "field 'tvWithdrawalTip'", TextView.class);
    target.webWithdrawalTip = Utils.findRequiredViewAsType(source, R.id.web_withdrawal_tip, "field 'webWithdrawalTip'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal_amount, "field 'llWithdrawalAmount'", LinearLayout.class);
    target.tflWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tfl_withdrawal_amount, "field 'tflWithdrawalAmount'", TagFlowLayout.class);
    target.llWithdrawalType = Utils.findRequiredViewAsType(source, R.id.ll_withdrawal_type, "field 'llWithdrawalType'", LinearLayout.class);
    // This view has a click binding but no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_add_withdrawal_type, "method 'onViewClicked'");
    addTypeView = view;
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
    AccountWithdrawalActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvWithdrawalCoin = null;
    target.tvRealMoney = null;
    target.tvSubscriptionRatio = null;
    target.rvWithdrawalType = null;
    target.tvWithdrawalTip = null;
    target.webWithdrawalTip = null;
    target.btnSubmit = null;
    target.llWithdrawalAmount = null;
    target.tflWithdrawalAmount = null;
    target.llWithdrawalType = null;

    // Removing the listeners drops the views' references back to the target.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    addTypeView.setOnClickListener(null);
    addTypeView = null;
  }
}
