/*
 * Binds GameAAFragment's views in the ButterKnife way. The constructor looks up each required view
 * in the inflated source, casts it and assigns it to the fragment's field. The five clickable
 * views also get a debouncing listener that forwards to onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;

public class GameAAFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  private GameAAFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the restart
   * button, which has no field on the fragment.
   */
  private View btnGameStatusView;

  private View btnSelectLevelView;

  private View btnPauseView;

  private View btnMaxLevelRecordView;

  private View btnGameRestartView;

  @UiThread
  public GameAAFragment_ViewBinding(final GameAAFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class.
    // The quoted description names the field in that error.
    target.gameView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameView'", GameAAView.class);
    target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
    target.tvCurrentStrength = Utils.findRequiredViewAsType(source, R.id.tv_current_strength, "field 'tvCurrentStrength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_game_status, "field 'btnGameStatus' and method 'onViewClicked'");
    target.btnGameStatus = Utils.castView(view, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
    btnGameStatusView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_level, "field 'btnSelectLevel' and method 'onViewClicked'");
    target.btnSelectLevel = Utils.castView(view, R.id.btn_select_level, "field 'btnSelectLevel'", Button.class);
    btnSelectLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGameStatus = Utils.findRequiredViewAsType(source, R.id.ll_game_status, "field 'llGameStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onViewClicked'");
    target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", ImageButton.class);
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_max_level_record, "field 'btnMaxLevelRecord' and method 'onViewClicked'");
    target.btnMaxLevelRecord = Utils.castView(view, R.id.btn_max_level_record, "field 'btnMaxLevelRecord'", Button.class);
    btnMaxLevelRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The restart button is only looked up for its click listener; nothing is assigned on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_game_restart, "method 'onViewClicked'");
    btnGameRestartView = view;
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
    GameAAFragment target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view tree after unbinding.
    target.gameView = null;
    target.tvCurrentLevel = null;
    target.tvCurrentStrength = null;
    target.btnGameStatus = null;
    target.btnSelectLevel = null;
    target.llGameStatus = null;
    target.btnPause = null;
    target.btnMaxLevelRecord = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    btnGameStatusView.setOnClickListener(null);
    btnGameStatusView = null;
    btnSelectLevelView.setOnClickListener(null);
    btnSelectLevelView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
    btnMaxLevelRecordView.setOnClickListener(null);
    btnMaxLevelRecordView = null;
    btnGameRestartView.setOnClickListener(null);
    btnGameRestartView = null;
  }
}
