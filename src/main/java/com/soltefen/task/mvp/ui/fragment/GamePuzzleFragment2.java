/*
 * Runs a timed sliding-puzzle round over the current question's image, in a practice mode where
 * the player picks a grid size and a challenge mode where each solve grows the grid by one. Clicks
 * go through onViewClicked to start or stop a round, view the image, skip to the next question or
 * retry a failed image load. PuzzleGame2View reports load results and solves back through the
 * listener set in initRefreshLayout. When the countdown finishes it opens the game-over dialog,
 * whose close button submits a result to the presenter; showAdResult then saves any new challenge
 * record and shows the passed dialog. The gameRunning, currentGridSize and passedLevel fields
 * carry state between these callbacks.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.UserStats;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;
import com.soltefen.task.mvp.ui.dialog.PuzzleGameOverDialog;
import com.soltefen.task.mvp.ui.dialog.PuzzleImageDialog;
import com.soltefen.task.mvp.ui.dialog.PuzzlePassedDialog;
import com.soltefen.task.mvp.ui.view.PuzzleGame2View;

import me.jessyan.armscomponent.commonres.helper.CountdownButton;

/**
 * Registered under a route path that names GamePuzzleFragment rather than GamePuzzleFragment2, so
 * lookups by that path land on this class.
 */
@Route(path = "/task/GamePuzzleFragment")
public class GamePuzzleFragment2 extends TaskFragment {

    @BindView(R2.id.puzzleGameView)
    PuzzleGame2View puzzleGameView;
    @BindView(R2.id.btn_next_image)
    Button btnNextImage;
    @BindView(R2.id.tv_current_strength)
    TextView tvCurrentStrength;
    @BindView(R2.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R2.id.btn_game_status)
    Button btnGameStatus;
    @BindView(R2.id.rg_game_level)
    RadioGroup rgGameLevel;
    @BindView(R2.id.view_reset_error_page)
    LinearLayout viewResetErrorPage;
    @BindView(R2.id.ll_racing_info)
    LinearLayout llRacingInfo;
    @BindView(R2.id.tv_max_level_record)
    TextView tvMaxLevelRecord;
    @BindView(R2.id.tv_current_level)
    TextView tvCurrentLevel;
    /**
     * Writes into the tvCountDown label; created once in initCountDown and reused for every round
     * and every extension.
     */
    private CountdownButton countDownTimer;
    /**
     * True between startGame and stopGame; onViewClicked uses it to choose between starting and
     * stopping.
     */
    private boolean gameRunning = false;
    private boolean challengeMode = false;//是否挑战模式
    /**
     * Gates the failure message and sound in showAdResult; it is set to true again after each
     * failed result.
     */
    private boolean pendingFailure = true;
    /**
     * Side length of the square grid: the radio group sets it to 2, 3, 5 or 8, challenge mode adds
     * one per solve, and stopGame resets it to 2 in challenge mode.
     */
    private int currentGridSize = 3;
    /**
     * Set only when the game-over dialog is closed in challenge mode with a grid bigger than the
     * stored record. showAdResult reads it to save the new record.
     */
    private int passedLevel;//已通过关数
    /**
     * Length of a normal round, 15000 ms, which initCountDown shows as "15s".
     */
    private long countDownMillis = 15 * 1000;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_puzzle_fj, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        puzzleGameView.setEnabled(false);
        initRefreshLayout();
        initCountDown();
        initLevelListener();
        // Challenge mode hides the level picker and shows the record and current-level row;
        // practice mode does the reverse.
        rgGameLevel.setVisibility(challengeMode ? View.GONE : View.VISIBLE);
        llRacingInfo.setVisibility(challengeMode ? View.VISIBLE : View.GONE);
        SPUtils shareDatas = SPUtils.getInstance("share_data");
        int maxRecordLevel = shareDatas.getInt("max_level_record", 0);
        // The stored record defaults to 0, so the label stays unset until a record above 2 exists;
        // a stored 4 is shown as 4*4.
        if (maxRecordLevel > 2) {
            tvMaxLevelRecord.setText(String.format("最高记录：%d*%d", maxRecordLevel, maxRecordLevel));
        }
    }

    private void initRefreshLayout() {
        // A failed load shows the retry page, whose click in onViewClicked reloads the puzzle; a
        // successful load hides it again.
        puzzleGameView.setOnGameStatusListener(new PuzzleGame2View.GameStatusListener() {
            @Override
            public void onImageLoaded() {
                viewResetErrorPage.setVisibility(View.GONE);
            }

            @Override
            public void onImageLoadFailed() {
                viewResetErrorPage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPuzzleSolved() {
                // In challenge mode a solve keeps the round and countdown running and reloads the
                // same image one size larger, e.g. 3*3 becomes 4*4; the answer is only submitted
                // later, from the game-over dialog.
                if (challengeMode) {
                    currentGridSize++;
                    tvCurrentLevel.setText(String.format("难度：%d*%d", currentGridSize, currentGridSize));
                    puzzleGameView.loadPuzzle(currentGridSize, currentGridSize, currentQuestion.getImageUrl());
                } else {
                    // Practice mode submits the question's correct value as the answer and ends
                    // the round at once.
                    mPresenter.submitAnswer(currentQuestion.getId(), currentQuestion.getCorrect());
                    stopGame();
                }
            }
        });
    }

    private void initCountDown() {
        tvCountDown.setText((countDownMillis / 1000L) + "s");
        // The finish listener set below is the only path to showGameOverDialog.
        countDownTimer = new CountdownButton(tvCountDown, countDownMillis);
        countDownTimer.setColors(R.color.public_text_red, R.color.public_text_red);
        countDownTimer.setOnFinishListener(new CountdownButton.OnFinishListener() {
            @Override
            public void onFinish() {
                showGameOverDialog();
            }
        });
    }

    private void initLevelListener() {
        rgGameLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio button to a grid size; an unmatched id leaves the current size
                // as is.
                if (checkedId == R.id.rbtn_level_1) {
                    currentGridSize = 2;
                } else if (checkedId == R.id.rbtn_level_2) {
                    currentGridSize = 3;
                } else if (checkedId == R.id.rbtn_level_3) {
                    currentGridSize = 5;
                } else if (checkedId == R.id.rbtn_level_4) {
                    currentGridSize = 8;
                }

                // A level change reloads the puzzle right away at the new size, but only once a
                // question has been loaded.
                if (currentQuestion != null) {
                    puzzleGameView.loadPuzzle(currentGridSize, currentGridSize, currentQuestion.getImageUrl());
                }
            }
        });
    }

    /**
     * Enabling or disabling a RadioGroup does not reach its buttons, so each child is toggled one
     * by one.
     */
    public void setRadioGroupEnabled(RadioGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }

    @OnClick({R2.id.btn_game_status, R2.id.btn_check_image, R2.id.btn_next_image, R2.id.view_reset_error_page})
    public void onViewClicked(View view) {
        // Every click is ignored until a question is loaded; instead the presenter is asked to
        // load data and the user is told it is loading.
        if (currentQuestion == null) {
            showMessage("拼图信息为空，加载中~~");
            mPresenter.initDatas();
            return;
        }
        int vid = view.getId();
        if (vid == R.id.btn_game_status) {
            if (!gameRunning) {
                startGame();
            } else {
                stopGame();
            }
        } else if (vid == R.id.btn_check_image) {
            showPuzzleImage();
        } else if (vid == R.id.btn_next_image) {
            // Pre-increment advances the inherited question index before passing it on, so the
            // field and the shown question stay in step.
            showQuestion(++questionIndex);
        } else if (vid == R.id.view_reset_error_page) {
            puzzleGameView.loadPuzzle(currentGridSize, currentGridSize, currentQuestion.getImageUrl());
        }
    }

    private void showGameOverDialog() {
        PuzzleGameOverDialog gameOverDialog = new PuzzleGameOverDialog();
        gameOverDialog.setOnActionListener(new PuzzleGameOverDialog.OnActionListener() {
            @Override
            public void onAction(View view) {
                int vid = view.getId();
                // Closing ends the round. In challenge mode, reaching a grid larger than the
                // stored record counts as a pass: with a stored 4 and a current 5, passedLevel
                // becomes 5 and the correct value is submitted; otherwise the literal "2" is
                // submitted.
                if (vid == R.id.ibtn_close) {
                    gameRunning = false;
                    SPUtils shareDatas = SPUtils.getInstance("share_data");
                    int maxLevelRecord = shareDatas.getInt("max_level_record", 0);
                    if (challengeMode && currentGridSize > maxLevelRecord) {
                        passedLevel = currentGridSize;
                        mPresenter.submitAnswer(currentQuestion.getId(), currentQuestion.getCorrect());
                    } else {
                        mPresenter.submitAnswer(currentQuestion.getId(), "2");
                    }
                    stopGame();
                } else if (vid == R.id.btn_add_time) {
                    // Request code 276 must match the check in onActivityResult, which restarts
                    // the countdown after the video.
                    AdRewardVideoActivity.startForResult((Activity) mContext, "0000", 276);
                }
            }
        });
        gameOverDialog.show(getChildFragmentManager(), "PuzzleGameOverDialog");
    }

    /**
     * 查看拼图图片
     */
    private void showPuzzleImage() {
        if (currentQuestion != null) {
            PuzzleImageDialog imageDialog = new PuzzleImageDialog(currentQuestion.getImageUrl());
            imageDialog.show(getChildFragmentManager(), "PuzzleImageDialog");
        }
    }

    private void startGame() {
        gameRunning = true;
        // The status button is hidden during a round, so a round ends through a practice-mode
        // solve or through the game-over dialog.
        btnNextImage.setVisibility(View.GONE);
        btnGameStatus.setVisibility(View.GONE);
        puzzleGameView.setStarted(true);
        // The full duration is set again here because an extension in onActivityResult leaves the
        // timer at ten seconds.
        countDownTimer.setMillis(countDownMillis);
        countDownTimer.startCountdown();
        btnGameStatus.setText("停止游戏");
        // Locks the level picker so the radio listener cannot reload the grid mid-round.
        setRadioGroupEnabled(rgGameLevel, false);
    }


    private void stopGame() {
        gameRunning = false;
        puzzleGameView.setStarted(false);
        btnNextImage.setVisibility(View.VISIBLE);
        btnGameStatus.setVisibility(View.VISIBLE);
        // Stopping the timer keeps its finish listener from opening the game-over dialog for a
        // round that has already ended.
        countDownTimer.stopCountdown();
        btnGameStatus.setText("开始游戏");
        // Challenge mode always restarts from a 2*2 grid, while practice mode keeps the picked
        // size for the label.
        if (challengeMode) {
            currentGridSize = 2;
        }
        tvCurrentLevel.setText(String.format("难度：%d*%d", currentGridSize, currentGridSize));
        setRadioGroupEnabled(rgGameLevel, true);
    }

    @Override
    public void showAnswerInfo(UserStats userStats) {
        super.showAnswerInfo(userStats);
        // Remaining strength is the allowance minus today's use, e.g. 10 allowed and 3 used shows
        // 7; once use reaches the allowance the start button is disabled and relabelled.
        tvCurrentStrength.setText(String.valueOf(userStats.getAnswerQty() - userStats.getTodayAnswerQty()));
        if (userStats.getTodayAnswerQty() >= userStats.getAnswerQty()) {
            showMessage("今日体力已耗尽!!");
            btnGameStatus.setEnabled(false);
            btnGameStatus.setText("体力不足");
        }
    }

    @Override
    public void showAdResult(boolean isRight, AnswerReward answerReward) {
        if (isRight) {
            // A positive result first saves passedLevel only if it beats the stored record, so the
            // record never shrinks; the passed dialog then reports success through onAnswered with
            // zero rewards.
            if (challengeMode) {
                SPUtils shareDatas = SPUtils.getInstance("share_data");
                int maxLevelRecord = shareDatas.getInt("max_level_record", 0);
                if (passedLevel > maxLevelRecord) {
                    shareDatas.put("max_level_record", passedLevel);
                    tvMaxLevelRecord.setText(String.format("最高记录：%d*%d", passedLevel, passedLevel));
                }
            }
            new PuzzlePassedDialog().setListener(new PuzzlePassedDialog.OnNextStageListener() {
                @Override
                public void onClick(View view) {
                    onAnswered(true, 0, 0);
                }
            }).show(getChildFragmentManager(), "PuzzlePassedDialog");
        } else {
            // The message and error sound appear only while pendingFailure is set.
            if (pendingFailure) {
                showMessage("挑战失败!!");
                playErrorSound();
            }
            pendingFailure = true;
            // The failure path reads reward amounts and the answer id from answerReward, so it
            // must not be null here.
            onAnswered(false, answerReward.getCoinReward(), answerReward.getRedpacketReward());
            onUnusedEvent(false, answerReward.getAnswerId(), "幸运红包");
        }
    }

    @Override
    public void showQuestion(int questionIndex) {
        super.showQuestion(questionIndex);
        // Each newly shown question reloads the puzzle at the current grid size.
        if (currentQuestion != null) {
            puzzleGameView.loadPuzzle(currentGridSize, currentGridSize, currentQuestion.getImageUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 276) {// 看完激励视频后加时10秒
            tvCountDown.setText("10s");
            countDownTimer.setMillis(10 * 1000);
            countDownTimer.startCountdown();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away so its finish listener cannot open a dialog
        // over a torn-down view.
        countDownTimer.stopCountdown();
        super.onDestroyView();
    }
}
