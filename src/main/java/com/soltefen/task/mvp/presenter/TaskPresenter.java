/*
 * Drives the task screen: it fetches the user's statistics and task list, refreshes them on
 * demand, starts answers and claims ad rewards, passing each result to TaskContract.View2. The
 * first load chains two calls, statistics then tasks, and keeps the statistics in a field so both
 * can be shown together once the task list arrives. Every request goes through TaskModel and an
 * ErrorHandleSubscriber, so thrown failures reach rxErrorHandler unless onError is overridden.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.applog.game.WhalerGameHelper;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.model.game.AdRewardResult;
import com.soltefen.task.mvp.model.game.AnswerReward;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 1、将{@link TaskContract.View2} 传入{@link BasePresenter}的泛型参数中
 * 2、{@link FragmentScope} 用于声明Dagger 注入的范围,方便统一管理
 * ================================================
 */
@FragmentScope
public class TaskPresenter extends BasePresenter<IModel, TaskContract.View2> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    TaskModel taskModel;
    @Inject
    ToolModel toolModel;

    /**
     * Set by loadTasksAfterStats during loadTaskList and read when the task list arrives. It keeps
     * the last successful statistics, even after a later failure.
     */
    private UserStats userStats;
    /**
     * Becomes true only after the first successful combined load, after which resumes no longer
     * reload. Nothing here resets it.
     */
    private boolean dataLoaded;

    @Inject
    public TaskPresenter(TaskContract.View2 rootView) {
        super(rootView);
    }


    /**
     * Runs on each ON_RESUME the presenter observes. A failed first load leaves dataLoaded false,
     * so the next resume tries again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        if (!dataLoaded) {
            loadTaskList();
        }
    }


    /**
     * 加载任务列表
     */
    public void loadTaskList() {
        // Statistics are fetched first, and concatMap waits for them before requesting tasks, so
        // userStats is set before handleTasks reads it. A failed statistics response throws inside
        // loadTasksAfterStats and skips the task request.
        taskModel.fetchAnswerInfo()
                .concatMap(baseResponse -> loadTasksAfterStats(baseResponse))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterTasks())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleTasks((BaseResponse<List<TaskItem>>) o);
                    }

                    public void handleTasks(BaseResponse<List<TaskItem>> response) {
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            mRootView.showTaskList(response.getResult());
                            mRootView.showAnswerInfo(userStats);
                        } else {
                            mRootView.showMessage(response.getMessage());
                            mRootView.showError();
                        }
                    }

                    // Overrides the default handling so that both network errors and the exception
                    // from a failed statistics response show their message and the error state.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(t.getMessage());
                        mRootView.showError();
                    }
                });
    }

    /**
     * Turns a failed statistics response into an exception carrying the server message, so the
     * chain ends in onError. On success it stores the statistics and returns the task request for
     * concatMap to subscribe to.
     */
    private ObservableSource loadTasksAfterStats(BaseResponse<UserStats> response) throws Exception {
        if (!response.isSuccess()) {
            throw new Exception(response.getMessage());
        }
        userStats = response.getResult();
        return taskModel.fetchTaskList();
    }

    private void hideLoadingAfterTasks() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 刷新任务列表
     */
    public void refreshTasks() {
        // Fetches only the task list; userStats and dataLoaded are left as they were.
        taskModel.fetchTaskList()
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleTasks((BaseResponse<List<TaskItem>>) o);
                    }

                    public void handleTasks(BaseResponse<List<TaskItem>> response) {
                        if (response.isSuccess()) {
                            mRootView.showTaskList(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                            // On a failed response the view receives null instead of a list, so
                            // showTaskList must accept null.
                            mRootView.showTaskList(null);
                        }
                    }
                });
    }

    /**
     * 加载用户金币红包统计
     */
    public void loadUserStats() {
        // Fetches statistics alone and shows them on success. A failed response is ignored, thrown
        // errors fall to rxErrorHandler, and doFinally hides loading either way. The result is not
        // stored in userStats.
        taskModel.fetchAnswerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingAfterStats())
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleStats((BaseResponse<UserStats>) o);
                    }

                    public void handleStats(BaseResponse<UserStats> response) {
                        if (response.isSuccess()) {
                            mRootView.showAnswerInfo(response.getResult());
                        }
                    }
                });
    }

    private void hideLoadingAfterStats() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * 开始答题，获取答题结果
     */
    public void submitAnswer(long id, String jc) {
        taskModel.startAnswer(id, jc)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAnswer((BaseResponse<AnswerReward>) o);
                    }

                    public void handleAnswer(BaseResponse<AnswerReward> response) {
                        AnswerReward result = response.getResult();
                        // On success the view gets the reward with true. A failed response with
                        // status 10 still passes its result with false, and any other failure
                        // shows only the server message.
                        if (response.isSuccess()) {
                            mRootView.showAdResult(true, result);
                        } else if (response.getStatus() == 10) {
                            mRootView.showAdResult(false, result);
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 领取广告奖励
     */
    public void claimAdReward(String os, int price, String userId, String svrSideVerifyCode, String trans_id, String s_id) {
        taskModel.submitReward(os, price, userId, svrSideVerifyCode, trans_id, s_id)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAdReward((BaseResponse<AdRewardResult>) o);
                    }

                    public void handleAdReward(BaseResponse<AdRewardResult> response) {
                        AdRewardResult result = response.getResult();
                        if (response.isSuccess()) {
                            // Sends the reward event only when the stored reward_time is not
                            // today, then stores the current time. A missing key reads 0, so the
                            // first success on a device always sends it, and two claims on one day
                            // send a single event.
                            if (!TimeUtils.isToday(SPUtils.getInstance("share_data").getLong("reward_time", 0))) {
                                DeviceTokenManager.sendEvent("reward");
                                SPUtils.getInstance("share_data").put("reward_time", System.currentTimeMillis());
                            }
                            // The red-packet amount is set to 0 before display, so the view always
                            // gets 0 for it on this path; the abnormal-reward path passes the
                            // server value through.
                            result.setRedpacketReward(0);
                            mRootView.showResult(result.getCoinReward(), result.getRedpacketReward());
                            // Whole seconds now plus the server interval: with currentTimeMillis
                            // at 5,000,250 and an interval of 60, nextTime is 5,000 + 60 = 5,060.
                            long nextTime = System.currentTimeMillis() / 1000 + result.getNextLoadAdInterval();
                            mRootView.showCountdown(nextTime);

                            // The coin gain is reported through WhalerGameHelper only when
                            // ConfigCache holds a non-empty app id; a null or empty id skips it.
                            if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                                WhalerGameHelper.getCoins("coin", "广告奖励", result.getCoinReward(), null);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Claims the other reward kind through submitRewardError. It mirrors claimAdReward but keeps
     * its own abnormal_reward_time key, so each kind sends at most one event per day, and it shows
     * no countdown.
     */
    public void claimAbnormalReward(String os, String os_s, String openid, String select_id) {
        taskModel.submitRewardError(os, os_s, openid, select_id)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber(rxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAbnormalReward((BaseResponse<AdRewardResult>) o);
                    }

                    public void handleAbnormalReward(BaseResponse<AdRewardResult> response) {
                        AdRewardResult result = response.getResult();
                        if (response.isSuccess()) {
                            if (!TimeUtils.isToday(SPUtils.getInstance("share_data").getLong("abnormal_reward_time", 0))) {
                                DeviceTokenManager.sendEvent("abnormal_reward");
                                SPUtils.getInstance("share_data").put("abnormal_reward_time", System.currentTimeMillis());
                            }
                            mRootView.showResult(result.getCoinReward(), result.getRedpacketReward());
                            if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                                WhalerGameHelper.getCoins("coin", "补偿奖励", result.getCoinReward(), null);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }


    /**
     * The base teardown runs first, then the injected helpers are dropped. taskModel and userStats
     * stay set, but every request here needs rxErrorHandler, so none should start after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
