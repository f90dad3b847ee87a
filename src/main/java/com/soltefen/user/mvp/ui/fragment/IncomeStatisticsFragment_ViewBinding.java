/*
 * Attaches IncomeStatisticsFragment to its layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and routes clicks on the five total cells to onViewClicked;
 * unbind undoes all of this. A lookup fails at once with an exception that names the field when a
 * view is missing or has the wrong type, so a layout change shows up as soon as the fragment's
 * view is bound. Binding has to run before initData, and unbind at most once, after which every
 * bound field of the fragment is null.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null also marks the binding as
   * cleared.
   */
  private IncomeStatisticsFragment target;

  /**
   * The clickable views are kept here because unbind clears the fragment's own fields first and
   * still has to remove the listeners.
   */
  private View totalRewardView;
  private View totalGuessedQtyView;
  private View totalGuessedRewardView;
  private View totalInviteNumberView;
  private View totalCommissionView;

  @UiThread
  public IncomeStatisticsFragment_ViewBinding(final IncomeStatisticsFragment target,
      View source) {
    this.target = target;

    View view;
    // The total cell is both a field and a click source, so it is found once as a plain View, then
    // cast, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_total_reward, "field 'tvTotalReward' and method 'onViewClicked'");
    target.tvTotalReward = Utils.castView(view, R.id.tv_total_reward, "field 'tvTotalReward'", TextView.class);
    totalRewardView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The today cells take no clicks, so one typed lookup is enough.
    target.tvTodayReward = Utils.findRequiredViewAsType(source, R.id.tv_today_reward, "field 'tvTodayReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_guessed_qty, "field 'tvTotalGuessedQty' and method 'onViewClicked'");
    target.tvTotalGuessedQty = Utils.castView(view, R.id.tv_total_guessed_qty, "field 'tvTotalGuessedQty'", TextView.class);
    totalGuessedQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayGuessedQty = Utils.findRequiredViewAsType(source, R.id.tv_today_guessed_qty, "field 'tvTodayGuessedQty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_guessed_reward, "field 'tvTotalGuessedReward' and method 'onViewClicked'");
    target.tvTotalGuessedReward = Utils.castView(view, R.id.tv_total_guessed_reward, "field 'tvTotalGuessedReward'", TextView.class);
    totalGuessedRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayGuessedReward = Utils.findRequiredViewAsType(source, R.id.tv_today_guessed_reward, "field 'tvTodayGuessedReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_invite_number, "field 'tvTotalInviteNumber' and method 'onViewClicked'");
    target.tvTotalInviteNumber = Utils.castView(view, R.id.tv_total_invite_number, "field 'tvTotalInviteNumber'", TextView.class);
    totalInviteNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayInviteNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_invite_number, "field 'tvTodayInviteNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_commission, "field 'tvTotalCommission' and method 'onViewClicked'");
    target.tvTotalCommission = Utils.castView(view, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    totalCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayCommission = Utils.findRequiredViewAsType(source, R.id.tv_today_commission, "field 'tvTodayCommission'", TextView.class);
    // The refresh container must exist in the layout, because the fragment's setupRefreshLayout
    // uses this field without a null check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStatisticsFragment target = this.target;
    // A second unbind counts as a programming error and throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's hold on its views; endRefresh in the fragment depends on
    // refreshLayout being null from here on.
    target.tvTotalReward = null;
    target.tvTodayReward = null;
    target.tvTotalGuessedQty = null;
    target.tvTodayGuessedQty = null;
    target.tvTotalGuessedReward = null;
    target.tvTodayGuessedReward = null;
    target.tvTotalInviteNumber = null;
    target.tvTodayInviteNumber = null;
    target.tvTotalCommission = null;
    target.tvTodayCommission = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the fragment, so it is removed from its view before the
    // reference is dropped.
    totalRewardView.setOnClickListener(null);
    totalRewardView = null;
    totalGuessedQtyView.setOnClickListener(null);
    totalGuessedQtyView = null;
    totalGuessedRewardView.setOnClickListener(null);
    totalGuessedRewardView = null;
    totalInviteNumberView.setOnClickListener(null);
    totalInviteNumberView = null;
    totalCommissionView.setOnClickListener(null);
    totalCommissionView = null;
  }
}
