/*
 * Attaches SettingActivity's three view fields and its single click handler to the layout, and
 * detaches them again. The constructor resolves each required view by id. Five views get a
 * DebouncingOnClickListener that forwards to onViewClicked: the avatar, nickname row, clear-cache
 * text, about row and sign-out button. Each of them is kept in a field so unbind can remove its
 * listener. unbind clears the fields and listeners and throws on a second call.
 */
package com.soltefen.user.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.user.R;
import com.shehuan.niv.NiceImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewAvatar;

  private View viewNickname;

  private View viewClearCache;

  private View viewAbout;

  private View viewQuitLogin;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once as a plain View for the
    // listener and then cast separately; castView throws if the view is not a NiceImageView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", NiceImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are display-only fields with no click handling, so no View references are kept for
    // them.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // Only the nickname row is clickable, not the tvNickname text found above; a tap there routes
    // to the same onViewClicked case as the avatar.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_login, "method 'onViewClicked'");
    viewQuitLogin = view;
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
    SettingActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvAppVersion = null;

    // Each listener is removed before its reference is dropped, so none of the five views keeps
    // holding the activity through an anonymous listener.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewQuitLogin.setOnClickListener(null);
    viewQuitLogin = null;
  }
}
