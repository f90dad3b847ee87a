/*
 * Binds GamePuzzleFragment2's view fields to the inflated layout and routes clicks on four views
 * to its onViewClicked. The constructor looks up each view by id, casts it into the fragment's
 * field and, for clickable views, installs a debouncing listener while keeping its own reference
 * to that view. unbind then clears every field and listener; it may run only once per binding,
 * since a second call finds target null and throws.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltefen.task.R;
import com.soltefen.task.mvp.ui.view.PuzzleGame2View;

public class GamePuzzleFragment2_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private GamePuzzleFragment2 target;

    /**
     * References to each clicked view, held so unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View viewNextImage;
    private View viewGameStatus;
    private View viewResetError;
    /**
     * btn_check_image is bound only for clicks and has no fragment field, so this is its only
     * reference.
     */
    private View viewCheckImage;

    @UiThread
    public GamePuzzleFragment2_ViewBinding(final GamePuzzleFragment2 target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has the wrong
        // type; the quoted text names the field in that error.
        target.puzzleGameView = Utils.findRequiredViewAsType(source, R.id.puzzleGameView, "field 'puzzleGameView'", PuzzleGame2View.class);
        view = Utils.findRequiredView(source, R.id.btn_next_image, "field 'btnNextImage' and method 'onViewClicked'");
        target.btnNextImage = Utils.castView(view, R.id.btn_next_image, "field 'btnNextImage'", Button.class);
        viewNextImage = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a rapid double
        // tap does not start and then stop a round.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentStrength = Utils.findRequiredViewAsType(source, R.id.tv_current_strength, "field 'tvCurrentStrength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_game_status, "field 'btnGameStatus' and method 'onViewClicked'");
        target.btnGameStatus = Utils.castView(view, R.id.btn_game_status, "field 'btnGameStatus'", Button.class);
        viewGameStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        target.rgGameLevel = Utils.findRequiredViewAsType(source, R.id.rg_game_level, "field 'rgGameLevel'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.view_reset_error_page, "field 'viewResetErrorPage' and method 'onViewClicked'");
        target.viewResetErrorPage = Utils.castView(view, R.id.view_reset_error_page, "field 'viewResetErrorPage'", LinearLayout.class);
        viewResetError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRacingInfo = Utils.findRequiredViewAsType(source, R.id.ll_racing_info, "field 'llRacingInfo'", LinearLayout.class);
        target.tvMaxLevelRecord = Utils.findRequiredViewAsType(source, R.id.tv_max_level_record, "field 'tvMaxLevelRecord'", TextView.class);
        target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
        // Looked up without a cast, since no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_check_image, "method 'onViewClicked'");
        viewCheckImage = view;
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
        GamePuzzleFragment2 target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.puzzleGameView = null;
        target.btnNextImage = null;
        target.tvCurrentStrength = null;
        target.btnGameStatus = null;
        target.tvCountDown = null;
        target.rgGameLevel = null;
        target.viewResetErrorPage = null;
        target.llRacingInfo = null;
        target.tvMaxLevelRecord = null;
        target.tvCurrentLevel = null;

        // Listeners are removed so the views no longer hold the fragment through their click
        // callbacks.
        viewNextImage.setOnClickListener(null);
        viewNextImage = null;
        viewGameStatus.setOnClickListener(null);
        viewGameStatus = null;
        viewResetError.setOnClickListener(null);
        viewResetError = null;
        viewCheckImage.setOnClickListener(null);
        viewCheckImage = null;
    }
}
