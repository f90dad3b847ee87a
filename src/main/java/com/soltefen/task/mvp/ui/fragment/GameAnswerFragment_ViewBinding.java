/*
 * Binds GameAnswerFragment's views in the ButterKnife way. The constructor assigns each required
 * view from the inflated source to the fragment's field. Only the image container gets a click
 * listener, a debouncing one that forwards to onViewClicked. unbind clears the fields and that
 * listener and may run only once.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;

public class GameAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  private GameAnswerFragment target;

  /**
   * Kept only so unbind can remove the click listener from the image container.
   */
  private View rlImgQuestionView;

  @UiThread
  public GameAnswerFragment_ViewBinding(final GameAnswerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class, so a layout
    // without any of these views fails at bind time.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_question, "field 'rlImgQuestion' and method 'onViewClicked'");
    target.rlImgQuestion = Utils.castView(view, R.id.rl_img_question, "field 'rlImgQuestion'", RelativeLayout.class);
    rlImgQuestionView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a
    // quick double tap opens the image once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    target.tvRedpacektProgress = Utils.findRequiredViewAsType(source, R.id.tv_redpacekt_progress, "field 'tvRedpacektProgress'", TextView.class);
    target.tvCurrentStrength = Utils.findRequiredViewAsType(source, R.id.tv_current_strength, "field 'tvCurrentStrength'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.llQuestionCy = Utils.findRequiredViewAsType(source, R.id.ll_question_cy, "field 'llQuestionCy'", LinearLayout.class);
    target.tvWord1 = Utils.findRequiredViewAsType(source, R.id.tv_word_1, "field 'tvWord1'", TextView.class);
    target.tvWord2 = Utils.findRequiredViewAsType(source, R.id.tv_word_2, "field 'tvWord2'", TextView.class);
    target.tvWord3 = Utils.findRequiredViewAsType(source, R.id.tv_word_3, "field 'tvWord3'", TextView.class);
    target.tvWord4 = Utils.findRequiredViewAsType(source, R.id.tv_word_4, "field 'tvWord4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAnswerFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.rlImgQuestion = null;
    target.ivQuestion = null;
    target.tvRedpacektProgress = null;
    target.tvCurrentStrength = null;
    target.tvCurrentProgress = null;
    target.rvOptions = null;
    target.llQuestionCy = null;
    target.tvWord1 = null;
    target.tvWord2 = null;
    target.tvWord3 = null;
    target.tvWord4 = null;

    // Removing the listener stops the container from holding a reference back to the fragment.
    rlImgQuestionView.setOnClickListener(null);
    rlImgQuestionView = null;
  }
}
