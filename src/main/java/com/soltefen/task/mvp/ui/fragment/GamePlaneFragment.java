/*
 * Joins the plane GameView to the quiz flow kept by TaskFragment. The start button stays disabled
 * until a question is current. A passed run submits that question's correct option. A lost run
 * opens PlaneGameOverDialog, whose restart button submits "2" and whose continue button opens a
 * reward video. A video finished with RESULT_OK revives the hero and keeps the score. The day's
 * remaining strength is shown after each answer, and play stops when it reaches zero.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.os.Bundle;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.component.DaggerTaskComponent;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;
import com.soltefen.task.mvp.ui.dialog.PlaneGameOverDialog;
import com.soltefen.task.mvp.ui.view.plane.GameView;

import java.util.List;

/**
 * The plane game on the game home: a run that reaches the target score answers the current
 * question right; a lost run offers giving up (a wrong answer) or another life after a video.
 */
@Route(path = "/task/GamePlaneFragment")
public class GamePlaneFragment extends TaskFragment {
    private GameView gameView;
    private Button startButton;
    private TextView strengthView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects this fragment through the task component, with this fragment given as the view.
        DaggerTaskComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_plane, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getView() is the layout initView returned, so the views are looked up here.
        gameView = getView().findViewById(R.id.gameView);
        strengthView = getView().findViewById(R.id.tv_current_strength);
        startButton = getView().findViewById(R.id.btn_game_status);
        // Disabled until showTaskList finds a current question, so a run cannot start with no
        // question to answer.
        startButton.setEnabled(false);
        startButton.setOnClickListener(v -> {
            // The button hides while a run is on and shows again in showAdResult.
            startButton.setVisibility(View.GONE);
            gameView.start();
        });
        gameView.setOnGameFinishedListener(new GameView.OnGameFinishedListener() {
            @Override
            public void onGamePassed(long score) {
                // Winning submits the stored correct option, so a passed run always counts as the
                // right answer for the current question.
                mPresenter.submitAnswer(currentQuestion.getId(), currentQuestion.getCorrect());
            }

            @Override
            public void onGameOver(long score) {
                new PlaneGameOverDialog(score).setOnActionListener(view -> {
                    if (view.getId() == R.id.btn_game_restart) {
                        // Giving up submits "2" in place of the correct option.
                        mPresenter.submitAnswer(currentQuestion.getId(), "2");
                    } else if (view.getId() == R.id.btn_game_continue) {
                        // 276 is the request code that onActivityResult checks before reviving.
                        AdRewardVideoActivity.startForResult(getActivity(), "0000", 276);
                    }
                }).show(getChildFragmentManager(), "PlaneGameOverDialog");
            }
        });
    }

    @Override
    public void showTaskList(List<TaskItem> questions) {
        super.showTaskList(questions);
        // Evaluated after the base class has handled the list, so it reflects the question that
        // handling leaves current.
        startButton.setEnabled(currentQuestion != null);
    }

    @Override
    public void showAnswerInfo(UserStats userStats) {
        super.showAnswerInfo(userStats);
        // Strength is the allowed answers minus today's answers: 10 allowed and 7 used today leave
        // 3.
        int strength = userStats.getAnswerQty() - userStats.getTodayAnswerQty();
        strengthView.setText(String.valueOf(strength));
        // At zero or below the game pauses and the start button hides, so no new run can begin.
        if (strength <= 0) {
            showMessage("今日体力已耗尽!!");
            gameView.pause();
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAdResult(boolean success, AnswerReward answerInfo) {
        // Any ad result shows the start button again for the next run.
        startButton.setVisibility(View.VISIBLE);
        if (success) {
            onAnswered(true, 0, 0);
        } else {
            showMessage("挑战失败!!");
            playErrorSound();
            onAnswered(false, answerInfo.getCoinReward(), answerInfo.getRedpacketReward());
            onUnusedEvent(true, answerInfo.getAnswerId(), "幸运红包");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed video for this request revives the hero; a cancelled one leaves the run
        // over.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 276) {
            gameView.revive();
        }
    }
}
