/*
 * Runs a level-based GameAAView game inside the TaskFragment question flow, where passing or
 * failing a level answers the current question. initData loads the LevelRecord from GameDataStore,
 * or creates and saves one at level 1 if none is cached. It then forces the current level to 1 and
 * leaves the game paused and disabled until showTaskList finds a current question. A passed level
 * submits the question's correct answer through mPresenter. showAdResult then either moves the
 * level forward and persists the unlock record, or resets play to level 1. Activity results for
 * request code 276 restart the same level, and those for 1281 switch to the level in the "level"
 * extra.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.R2;
import com.soltefen.task.app.GameDataStore;
import com.soltefen.task.component.DaggerTaskComponent;
import com.soltefen.task.mvp.model.game.LevelRecord;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.UserStats;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;
import com.soltefen.task.mvp.ui.activity.SelectLevelActivity;
import com.soltefen.task.mvp.ui.dialog.AaGameOverDialog;
import com.soltefen.task.mvp.ui.view.aalib.GameAAView;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnGameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnPointBiuFinishedListener;

import java.util.List;

@Route(path = "/task/GameAAFragment")
public class GameAAFragment extends TaskFragment {

    /**
     * These view fields are filled by GameAAFragment_ViewBinding, which throws if a required id is
     * missing. Its unbind sets them back to null, so they are only usable between binding and
     * unbind.
     */
    @BindView(R2.id.gameView)
    GameAAView gameView;
    @BindView(R2.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R2.id.tv_current_strength)
    TextView tvCurrentStrength;
    @BindView(R2.id.btn_game_status)
    Button btnGameStatus;
    @BindView(R2.id.btn_select_level)
    Button btnSelectLevel;
    @BindView(R2.id.ll_game_status)
    LinearLayout llGameStatus;
    @BindView(R2.id.btn_pause)
    ImageButton btnPause;
    @BindView(R2.id.btn_max_level_record)
    Button btnMaxLevelRecord;

    /**
     * 过关记录
     */
    private LevelRecord levelRecord;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the task Dagger component with this fragment as its view and injects into it.
        DaggerTaskComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_aa, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //缓存的记录
        levelRecord = GameDataStore.getInstance().getCachedData();
        // On a first run there is no cached record, so level 1 is made both current and unlocked
        // and saved at once.
        if (levelRecord == null) {
            //初始默认是第一关
            levelRecord = new LevelRecord();
            levelRecord.setCurrentlevel(1);
            levelRecord.setUnlockLevel(1);
            GameDataStore.getInstance().saveData(levelRecord);
        }
        // The current level is reset to 1 on every init, even with a cached record, so only the
        // unlocked level carries over between sessions. This reset is not saved here.
        levelRecord.setCurrentlevel(1);
        //初始显示第一关
        tvCurrentLevel.setText(String.format("第 %d 关", levelRecord.getCurrentlevel()));
        // The record button shows the highest unlocked level, not the level being played.
        btnMaxLevelRecord.setText(String.format("记录\n第%d关", levelRecord.getUnlockLevel()));
        gameView.setLevel(levelRecord.getCurrentlevel());
        // The game starts paused and disabled; showTaskList resumes and enables it only once a
        // current question exists.
        gameView.pause();
        gameView.setEnabled(false);
        gameView.setOnGameFinishedListener(new OnGameFinishedListener() {
            // A passed level counts as answering the current question correctly, because it
            // submits that question's own correct answer.
            @Override
            public void onGamePassed() {
                //游戏过关
                mPresenter.submitAnswer(currentQuestion.getId(), currentQuestion.getCorrect());
            }

            @Override
            public void onGameOver() {
                // On game over the dialog offers two choices. Giving up submits "2" as the answer,
                // and continuing opens a reward video.
                new AaGameOverDialog().setOnActionListener(new AaGameOverDialog.OnActionListener() {
                    @Override
                    public void onAction(View view) {
                        int id = view.getId();
                        if (id == R.id.btn_giveup_game) {
                            if (currentQuestion != null) {
                                mPresenter.submitAnswer(currentQuestion.getId(), "2");
                            }
                        } else if (id == R.id.btn_continue_game) {
                            // Uses request code 276, which onActivityResult handles by restarting
                            // the current level, unchanged, when the result is RESULT_OK.
                            AdRewardVideoActivity.startForResult(getActivity(), "0000", 276);
                        }
                    }
                }).show(getChildFragmentManager(), "AaGameOverDialog");

            }
        });
        gameView.setOnPointBiuFinishedListener(new OnPointBiuFinishedListener() {
            @Override
            public void onPointBiuFinished(int point) {
                // Each finished shot plays the answer sound; the point value is only logged.
                playAnswerSound();
                Log.i("TAG", point + "");
            }
        });
    }


    /**
     * One handler serves all five buttons. btn_game_restart has no field of its own and is wired
     * only for clicks.
     */
    @OnClick({R2.id.btn_pause, R2.id.btn_game_restart, R2.id.btn_max_level_record, R2.id.btn_game_status, R2.id.btn_select_level})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_pause) {
            //按下暂停后显示游戏信息和暂停按钮，并暂停游戏
            btnSelectLevel.setText(String.format("选择关卡\nLevel %d", levelRecord.getCurrentlevel()));
            // Pausing shows the status panel with the continue, restart and level-select buttons;
            // the game stays paused until one of them is used.
            llGameStatus.setVisibility(View.VISIBLE);
            gameView.pause();
        } else if (id == R.id.btn_max_level_record) {
            //记录按钮不做处理
        } else if (id == R.id.btn_game_restart) {
            //重新挑战，从头开始游戏
            llGameStatus.setVisibility(View.GONE);
            // Restarting always drops back to level 1 without saving, so the unlocked level in the
            // store is kept.
            levelRecord.setCurrentlevel(1);
            tvCurrentLevel.setText(String.format("第 %d 关", levelRecord.getCurrentlevel()));
            gameView.setLevel(levelRecord.getCurrentlevel());
            gameView.restart();
        } else if (id == R.id.btn_game_status) {
            //继续游戏
            llGameStatus.setVisibility(View.GONE);
            gameView.resume();
        } else if (id == R.id.btn_select_level) {
            //选择关卡
            SelectLevelActivity.start(getActivity());
        }
    }

    @Override
    public void showTaskList(List<TaskItem> questiones) {
        // The game only becomes playable if the superclass leaves a current question after loading
        // the list; otherwise it stays paused and disabled.
        super.showTaskList(questiones);
        if (currentQuestion != null) {
            gameView.resume();
            gameView.setEnabled(true);
        }
    }

    @Override
    public void showAnswerInfo(UserStats userStats) {
        super.showAnswerInfo(userStats);
        // Remaining stamina is the daily allowance minus today's answers; for example, 10 and 3
        // shows 7.
        tvCurrentStrength.setText(String.valueOf(userStats.getAnswerQty() - userStats.getTodayAnswerQty()));
        // Once today's answers reach the allowance, the game is paused and the pause and record
        // buttons are hidden, so the status panel cannot be opened to resume.
        if (userStats.getTodayAnswerQty() >= userStats.getAnswerQty()) {
            showMessage("今日体力已耗尽!!");
            gameView.pause();
            btnPause.setVisibility(View.GONE);
            btnMaxLevelRecord.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAdResult(boolean success, AnswerReward answerInfo) {
        // On success the level goes up by one and the unlock record only ever grows. For example,
        // current 3 with unlock 3 gives 4 and 4, while current 2 with unlock 5 gives current 3 and
        // leaves unlock at 5.
        if (success) {
            //过关成功，进入下关
            levelRecord.setCurrentlevel(levelRecord.getCurrentlevel() + 1);
            //假如当前的关卡大于解锁的关卡，则更新解锁记录
            if (levelRecord.getUnlockLevel() < levelRecord.getCurrentlevel()) {
                levelRecord.setUnlockLevel(levelRecord.getCurrentlevel());
                btnMaxLevelRecord.setText(String.format("记录\n第%d关", levelRecord.getUnlockLevel()));
            }
            //记录过关记录
            GameDataStore.getInstance().saveData(levelRecord);
            tvCurrentLevel.setText(String.format("第 %d 关", levelRecord.getCurrentlevel()));
            gameView.setLevel(levelRecord.getCurrentlevel());
            gameView.restart();
            // A passed level reports success with zero coin and red-packet rewards; answerInfo is
            // not read on this path.
            onAnswered(true, 0, 0);
        } else {
            //挑战失败，重新开始
            levelRecord.setCurrentlevel(1);
            tvCurrentLevel.setText(String.format("第 %d 关", levelRecord.getCurrentlevel()));
            gameView.setLevel(levelRecord.getCurrentlevel());
            gameView.restart();
            showMessage("挑战失败!!");
            playErrorSound();
            onAnswered(false, answerInfo.getCoinReward(), answerInfo.getRedpacketReward());
            onUnusedEvent(true, answerInfo.getAnswerId(), "幸运红包");
        }
    }

    @Override
    public void showQuestion(int questionIndex) {
        super.showQuestion(questionIndex);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return;
        // Request 1281 carries the chosen level in the "level" int extra. That level becomes
        // current and is saved, while the unlock level is left as it was.
        if (requestCode == 1281) {
            //进入选定的关卡界面
            llGameStatus.setVisibility(View.GONE);
            int level = data.getExtras().getInt("level");
            tvCurrentLevel.setText(String.format("第 %d 关", level));
            levelRecord.setCurrentlevel(level);
            GameDataStore.getInstance().saveData(levelRecord);
            gameView.setLevel(level);
            gameView.restart();
        } else if (requestCode == 276) {
            //重新开始挑战
            gameView.restart();
        }
    }


}
