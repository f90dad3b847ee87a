/*
 * Connects UserFragment to its inflated layout. Each required view is looked up in source, cast
 * and stored in the fragment's field, and seven views get a debouncing click listener that
 * forwards to onViewClicked. Every click target is also kept in a field here so that its listener
 * can be removed later. unbind reverses all of this exactly once: it nulls the fragment fields,
 * detaches every listener and refuses a second call.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already cleared.
   */
  private UserFragment target;

  /**
   * Kept only so unbind can detach its listener; the same holds for the six view fields below.
   */
  private View tvBalanceView;

  private View redpacketBalanceView;

  private View commissionBalanceView;

  private View immediateWithdrawalView;

  private View withdrawalRecordView;

  private View applyTransferView;

  private View quitLoginView;

  @UiThread
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch surfaces at bind time; the quoted text names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // Views that are both fields and click targets are found once, then stored twice: in the
    // fragment field and in the local field that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redpacket_balance, "field 'tvRedpacketBalance' and method 'onViewClicked'");
    target.tvRedpacketBalance = Utils.castView(view, R.id.tv_redpacket_balance, "field 'tvRedpacketBalance'", TextView.class);
    redpacketBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commission_balance, "field 'tvCommissionBalance' and method 'onViewClicked'");
    target.tvCommissionBalance = Utils.castView(view, R.id.tv_commission_balance, "field 'tvCommissionBalance'", TextView.class);
    commissionBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal' and method 'onViewClicked'");
    target.tvImmediateWithdrawal = Utils.castView(view, R.id.tv_immediate_withdrawal, "field 'tvImmediateWithdrawal'", TextView.class);
    immediateWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFunciton = Utils.findRequiredViewAsType(source, R.id.rv_funciton, "field 'rvFunciton'", RecyclerView.class);
    // Click-only view: nothing is assigned on the fragment, only the listener and the local
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_record, "method 'onViewClicked'");
    withdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_transfer, "method 'onViewClicked'");
    applyTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_login, "method 'onViewClicked'");
    quitLoginView = view;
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
    UserFragment target = this.target;
    // Guards against a second unbind; target is nulled just below, so a repeat call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is why UserFragment.finishRefresh checks refreshLayout for
    // null.
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvLevel = null;
    target.tvBalance = null;
    target.tvRedpacketBalance = null;
    target.tvCommissionBalance = null;
    target.refreshLayout = null;
    target.tvImmediateWithdrawal = null;
    target.rvFunciton = null;

    // Removing each listener stops the anonymous listeners, which capture target, from keeping the
    // fragment reachable through the views.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    redpacketBalanceView.setOnClickListener(null);
    redpacketBalanceView = null;
    commissionBalanceView.setOnClickListener(null);
    commissionBalanceView = null;
    immediateWithdrawalView.setOnClickListener(null);
    immediateWithdrawalView = null;
    withdrawalRecordView.setOnClickListener(null);
    withdrawalRecordView = null;
    applyTransferView.setOnClickListener(null);
    applyTransferView = null;
    quitLoginView.setOnClickListener(null);
    quitLoginView = null;
  }
}
