/*
 * Connects RedPacketRewardActivity's annotated fields and click handler to the views of its
 * inflated layout. The constructor looks up each required view by id, casts it to the declared
 * type and stores it on the target. It also wires both buttons to onViewClicked. unbind reverses
 * all of this and may run only once.
 */
package com.soltefen.ad_sigmob.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.ad_sigmob.R;

public class RedPacketRewardActivity_ViewBinding implements Unbinder {
  private RedPacketRewardActivity target;

  /**
   * Kept so unbind can detach the listener from the video button.
   */
  private View redpacketVideoView;

  private View closeView;

  @UiThread
  public RedPacketRewardActivity_ViewBinding(final RedPacketRewardActivity target, View source) {
    this.target = target;

    View view;
    target.ivRewardLight = Utils.findRequiredViewAsType(source, R.id.iv_reward_light, "field 'ivRewardLight'", ImageView.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_redpacket_video, "field 'btnRedpacketVideo' and method 'onViewClicked'");
    target.btnRedpacketVideo = Utils.castView(view, R.id.ibtn_redpacket_video, "field 'btnRedpacketVideo'", ImageButton.class);
    redpacketVideoView = view;
    // A debounced listener guards against rapid repeat clicks. It forwards the view, and
    // onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMaxRewardCoin = Utils.findRequiredViewAsType(source, R.id.tv_max_reward_coin, "field 'tvMaxRewardCoin'", TextView.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.tvRedTitle = Utils.findRequiredViewAsType(source, R.id.tv_red_title, "field 'tvRedTitle'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // The close button has no field, so it is found only to attach its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'onViewClicked'");
    closeView = view;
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
    RedPacketRewardActivity target = this.target;
    // A second unbind call fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRewardLight = null;
    target.ivCoin = null;
    target.btnRedpacketVideo = null;
    target.tvMaxRewardCoin = null;
    target.mBannerContainer = null;
    target.tvRedTitle = null;
    target.tvCountdown = null;

    // Detaches the listeners, so the views no longer hold the activity through these anonymous
    // classes.
    redpacketVideoView.setOnClickListener(null);
    redpacketVideoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
