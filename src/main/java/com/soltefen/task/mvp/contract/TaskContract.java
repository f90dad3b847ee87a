/*
 * Lists the callbacks a presenter uses to push results to the view: the task list, user stats,
 * answer results, countdown seconds, error and loading state, and the outcome of an ad reward.
 */
package com.soltefen.task.mvp.contract;

import com.jess.arms.mvp.IView;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;

import java.util.List;

public interface TaskContract {
    interface View2 extends IView {
        void showTaskList(List<TaskItem> list);

        void showAnswerInfo(UserStats userStats);

        void showResult(int isAnswerTransCoins, int ansAward);

        void showCountdown(long remainingSeconds);

        void showError();

        void hideLoading();

        void showAdResult(boolean isSuccess, AnswerReward reward);
    }
}
