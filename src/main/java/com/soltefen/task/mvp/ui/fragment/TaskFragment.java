/*
 * Base screen for a question-and-reward game. It shows the user's coin and red packet balances and
 * plays sound effects, and it routes balance taps, settings and sharing to other screens. The
 * presenter pushes data in through showTaskList, showAnswerInfo, showCountdown and showResult.
 * Subclasses report each answer through the protected onAnswered, which moves to the next
 * question, updates the cached UserStats in place and redraws the balances. Views are looked up in
 * initData, so the UI methods below need initData to have run first. Reward video results come
 * back in onActivityResult and are passed to the presenter's claim methods.
 */
package com.soltefen.task.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.task.R;
import com.soltefen.task.component.DaggerTaskComponent;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.model.game.UserStats;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.ui.dialog.RedpacketRewardResultDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.NumberUtils;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.armscomponent.commonservice.ads.entity.AdSplashData;

import org.simple.eventbus.Subscriber;

/**
 * Abstract. Each question is read through currentQuestion, and subclasses call onAnswered to
 * advance; pull-to-refresh calls back into onRefresh.
 */
public abstract class TaskFragment extends BaseFragment<TaskPresenter> implements TaskContract.View2, OnRefreshListener{
    SmartRefreshLayout refreshLayout;
    TextView coinBalanceView;
    TextView coinAddView;
    TextView redpacketBalanceView;
    TextView redpacketAddView;
    RelativeLayout balanceLayout;
    /**
     * Read from ConfigCache in initData and may stay null, in which case both banner counters stay
     * 0.
     */
    protected AppConfigInfo appConfig;
    //用户任务信息
    protected UserStats userTaskInfo;
    //任务问题列表
    protected List<TaskItem> questions;
    //题目序列
    protected int questionIndex;

    //当前题目
    protected TaskItem currentQuestion;
    //多少道题后弹广告
    protected int bannerAdShowInterval;
    /**
     * Counter for onUnusedEvent; it starts at bannerAdShowInterval + 1, so the first call always
     * passes the threshold.
     */
    protected int bannerAdShowCount;
    protected int stepCount = 1;
    protected int roundNumber = 1;
    //倒计时
    protected long remainingTime;

    /**
     * Created on first use in toggleLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, which every retry, refresh and claim path below calls.
        DaggerTaskComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 余额点击跳转提现
     */
    private View.OnClickListener answerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the coin balance sends "balance" and tapping the red packet balance sends
            // "red_com"; any other id leaves the type null in the bundle.
            int id = v.getId();
            String withdrawalType = null;
            if (id == R.id.tv_coin_balance) {
                withdrawalType = "balance";
            } else if (id == R.id.tv_redpacket_balance) {
                withdrawalType = "red_com";
            }
            Bundle bundle = new Bundle();
            bundle.putString("withdrawalType",withdrawalType);
            UserEntity user = UserCache.getInstance().getUser();
            // With no cached user, the withdrawal screen gets a payPasswordStatus of 0.
            bundle.putInt("payPasswordStatus", user == null ? 0 : user.getPayPasswordStatus());
            RouterUtils.navigate(mContext, "/user/AccountWithdrawalActivity",bundle);
        }
    };
    @Override
    public void showError() {
        // The dialog cannot be cancelled, so the user can only leave it through the retry button,
        // which dismisses it and reloads the task list.
        PublicConfirmDialog dialog = new PublicConfirmDialog()
                .setTitle("温馨提示")
                .setMessage("网络异常，请重试！！")
                .setPositiveButton("重试", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                        mPresenter.loadTaskList();
                    }
                });
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), "showErrorDialog");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When there is no config, the interval and counter both stay 0, and onUnusedEvent then
        // opens the red packet on every call.
        appConfig = ConfigCache.getInstance().getConfig();
        if (appConfig != null) {
            bannerAdShowInterval = appConfig.getRedpacketBannerAdShowInterval();
            bannerAdShowCount = bannerAdShowInterval + 1;
        }
        // Relies on getView() being non-null, so this must run after the fragment's view exists;
        // every later method that touches these views depends on this.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        balanceLayout = getView().findViewById(R.id.rl_balance);
        coinBalanceView = getView().findViewById(R.id.tv_coin_balance);
        coinAddView = getView().findViewById(R.id.tv_coin_add);
        redpacketBalanceView = getView().findViewById(R.id.tv_redpacket_balance);
        redpacketAddView = getView().findViewById(R.id.tv_redpacket_add);
        // Both balances share one listener, which branches on the view id.
        coinBalanceView.setOnClickListener(answerClickListener);
        redpacketBalanceView.setOnClickListener(answerClickListener);
        initRefreshLayout();
        initSoundPool();

        // The user header is made visible even when no user is cached; it then keeps whatever the
        // layout shows.
        getView().findViewById(R.id.rl_user_info).setVisibility(View.VISIBLE);
        TextView nicknameView = getView().findViewById(R.id.tv_nickname);
        TextView levelView = getView().findViewById(R.id.tv_level);
        ImageView avatarView = getView().findViewById(R.id.iv_avatar);
        UserEntity user = UserCache.getInstance().getUser();
        if (user != null) {
            nicknameView.setText(user.getNickname());
            levelView.setText(user.getLevel());
            ImageLoader.loadImage(mContext, user.getAvatarUrl(), avatarView);
        }

        getView().findViewById(R.id.ibtn_setting).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.navigate(mContext, "/user/SettingActivity");
            }
        });

        getView().findViewById(R.id.ibtn_share).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.navigate(mContext, "/user/InviteFriendsActivity");
            }
        });
    }

    //初始化下拉上拉刷新框架
    private void initRefreshLayout() {
        if (refreshLayout == null) return;
        // Pulling down calls onRefresh; hideLoading ends the refresh state.
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    private SoundPool soundPool;
    /**
     * Maps local keys 1 to 5 onto the sample ids returned by SoundPool.load; the play methods look
     * a sample up by its key.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    private void initSoundPool() {
        // Up to 5 streams at once, played on the music stream.
        soundPool = new SoundPool(5,AudioManager.STREAM_MUSIC,5);
        //加载声音池
        soundIds.put(1,soundPool.load(getContext(),R.raw.answer,1));
        soundIds.put(2,soundPool.load(getContext(),R.raw.redpacket_show,1));
        soundIds.put(3,soundPool.load(getContext(),R.raw.receive_reward,1));
        soundIds.put(4,soundPool.load(getContext(),R.raw.answer_error,1));
        soundIds.put(5,soundPool.load(getContext(),R.raw.pass,1));
    }

    protected void playAnswerSound() {
        try {
            //播放声音池中声音
            if (soundPool != null) {
                // Key 1 is the answer sound, played at full left and right volume, priority 0, no
                // loop, rate 1. Unboxing a missing key would throw, and the catch swallows that.
                soundPool.play(soundIds.get(1), 1, 1, 0, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playErrorSound() {
        try {
            //播放声音池中声音
            if (soundPool != null) {
                // Key 4 is the error sample. The null check skips playback once onDestroy has
                // released the pool.
                soundPool.play(soundIds.get(4), 1, 1, 0, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void playRewardSound() {
        try {
            //播放声音池中声音
            if (soundPool != null) {
                // Key 3 is the reward sample, also used by onAnswered and the reward dialog.
                soundPool.play(soundIds.get(3), 1, 1, 0, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAnswerInfo(UserStats model) {
        // The same object is later changed in place by onAnswered and by the reward dialog, so
        // these fields are the local source of the balances.
        this.userTaskInfo = model;
        coinBalanceView.setText(NumberUtils.formatCount(model.getCoinBalance()));
        redpacketBalanceView.setText(NumberUtils.formatCount(model.getRedpacketBalance()));
    }

    //显示任务
    @Override
    public void showTaskList(List<TaskItem> model) {
        // A new list always starts from the first question.
        this.questions = model;
        this.questionIndex = 0;

        this.showQuestion(this.questionIndex);
    }

    /**
     * Callers here pass the field itself. When the index has run past the end, both the field and
     * the argument are reset, so with 10 questions index 10 shows question 0 again.
     */
    protected void showQuestion(int questionIndex){
        if (questions != null && questions.size() > 0 ) {
            if (this.questionIndex >= questions.size()) {
                this.questionIndex = 0;
                questionIndex = 0;
            }
            currentQuestion = questions.get(questionIndex);
        } else {
            // A null or empty list opens a non-cancellable dialog whose retry asks the presenter
            // to refresh the tasks.
            PublicConfirmDialog dialog = new PublicConfirmDialog()
                    .setTitle("温馨提示")
                    .setMessage("游戏数据异常，请重试！！")
                    .setPositiveButton("重试", new PublicConfirmDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog, View view) {
                            dialog.dismiss();
                            mPresenter.refreshTasks();
                        }
                    });
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), "showGameDataErrorDialog");
        }
    }

    @Override
    public void showCountdown(long time) {
        // Kept so onUnusedEvent can hand it to the red packet screen as nextLoadAdTimeStamp.
        remainingTime = time;
    }

    //答题后
    protected void onAnswered(boolean correct, int coinIncr, int redpacketIncr) {
        // The index only advances when a list has been loaded; showQuestion wraps it to 0 after
        // the last question.
        if (questions != null) {
            questionIndex = questionIndex + 1;
            showQuestion(questionIndex);
        }

        UserStats stats = userTaskInfo;
        if (stats != null) {
            // Every answer counts towards today's total, whether it is right or wrong.
            stats.setTodayAnswerQty(stats.getTodayAnswerQty() + 1);

            int answered = stats.getGuessedQty() + 1;
            int answeredCorrectCount = stats.getGuessRightQty() + (correct ? 1 : 0);
            // Casting before the division avoids integer division. For example, 9 answered with 6
            // right, then a correct answer, gives 7 / 10 * 100 = 70.0.
            float guessAccuracy = (float) answeredCorrectCount / answered * 100f;
            // A wrong answer resets the running streak of correct answers to 0.
            int keepGuessRightQty = correct ? (stats.getKeepGuessRightQty() + 1) : 0;
            stats.setGuessedQty(answered);
            stats.setGuessRightQty(answeredCorrectCount);
            stats.setGuessAccuracy(guessAccuracy);
            stats.setKeepGuessRightQty(keepGuessRightQty);

            // Balances are only changed locally here; showAnswerInfo then redraws them from the
            // same object.
            stats.setCoinBalance(stats.getCoinBalance() + coinIncr);
            stats.setRedpacketBalance(stats.getRedpacketBalance() + redpacketIncr);

            showAnswerInfo(stats);
        }

        //提示加一个提示
        if (coinIncr > 0 || redpacketIncr > 0) {
            playRewardSound();
            showAddAnimation(coinAddView, coinIncr);
            showAddAnimation(redpacketAddView, redpacketIncr);
        }
    }

    @Override
    public void showResult(int coinIncr, int redpacketIncr) {
        showRedpacketRewardDialog(coinIncr, redpacketIncr);
    }

    protected void showRedpacketRewardDialog(final int coinIncr, final int redpacketIncr) {
        // Balances change only when the user presses receive in the dialog, not when the dialog is
        // shown.
        RedpacketRewardResultDialog dialog = new RedpacketRewardResultDialog(coinIncr,
                redpacketIncr);
        dialog.setListener(new RedpacketRewardResultDialog.OnRewardReceiveListener() {
            @Override
            public void onReceive(View rootView, DialogFragment dialog) {
                dialog.dismiss();
                // Without cached stats the balances are left alone, but the sound and animation
                // below still run.
                if (userTaskInfo != null) {
                    int coinBalance = userTaskInfo.getCoinBalance() + coinIncr;
                    int redBalance = userTaskInfo.getRedpacketBalance() + redpacketIncr;

                    userTaskInfo.setCoinBalance(coinBalance);
                    userTaskInfo.setRedpacketBalance(redBalance);

                    coinBalanceView.setText(NumberUtils.formatCount(coinBalance));
                    redpacketBalanceView.setText(NumberUtils.formatCount(redBalance));
                }
                if (coinIncr > 0 || redpacketIncr > 0) {
                    playRewardSound();
                    showAddAnimation(coinAddView, coinIncr);
                    showAddAnimation(redpacketAddView, redpacketIncr);
                }
            }
        });

        dialog.show(getChildFragmentManager(), "RedpacketRewardResultDialog");
    }

    private void showAddAnimation(final TextView view, int addNumber) {
        // A zero increment shows nothing, so a pair like (5, 0) animates only one view.
        if (addNumber == 0) return;

        String text = String.format("+%d", addNumber);
        view.setText(text);
        //淡入后淡出
        AlphaAnimation animation = new AlphaAnimation(0.f, 1.0f);
        animation.setDuration(800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The label is shown while it fades and hidden again at the end, so it takes no
                // part in the layout between uses.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animation);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            // Setting the pool to null after release makes every play method a no-op from here on.
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh state and closes the loading dialog.
        if (refreshLayout != null) refreshLayout.finishRefresh();
        hideLoadingDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the task list; hideLoading later stops the spinner.
        mPresenter.loadTaskList();
    }

    /**
     * Receives String events from the event bus; only "app_home_update" does anything, and it
     * reloads the user stats.
     */
    @Subscriber
    private void onEventMainThread(String str) {
        if(str.equals("app_home_update")) {
            mPresenter.loadUserStats();
        }
    }

    /**
     * The dialog is built once with the current context and then only shown or dismissed.
     */
    private void toggleLoading(boolean show) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() { toggleLoading(true);}

    /**
     * Public, so that hideLoading and other callers can close only the dialog without ending the
     * refresh.
     */
    public void hideLoadingDialog() {toggleLoading(false);}

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. Past this point, data is read without a null
        // check.
        if (resultCode != Activity.RESULT_OK) return;

        // 274 is the request code used by onUnusedEvent when it opens the red packet screen.
        if (requestCode == 274) {
            //答题结果填写
            String answerId = data.getStringExtra("answerId");

            // The red packet screen hands on the reward video's extras: transId, reward and data.
            String transId = data.getStringExtra("transId");
            // When a transId is present, the reward is claimed as source "answer" with the click
            // flag as 1 or 0; without one, the answer is sent to claimAbnormalReward instead.
            if (!TextUtils.isEmpty(transId)) {
                int clicked = data.getBooleanExtra("AdClicked", false) ? 1 : 0;
                mPresenter.claimAdReward("answer", clicked, data.getStringExtra("reward"), transId, answerId, data.getStringExtra("data"));
            } else {
                //针对转化异常，要记录下
                mPresenter.claimAbnormalReward(answerId, "", "", data.getStringExtra("data"));
            }
        } else if (requestCode == 275) {
            // Result 275 is claimed as source "home", with empty transId, answerId and data.
            int clicked = data.getBooleanExtra("AdClicked", false) ? 1 : 0;
            String reward = data.getStringExtra("reward");
            mPresenter.claimAdReward("home", clicked, reward, "", "", "");
        }
    }

    /**
     * The red packet after an answer (answer id, title): opened after the first answer, then once
     * every bannerAdShowInterval answers; its reward video comes back as request 274.
     */
    public void onUnusedEvent(boolean hasAnnouncement, String regTipText,
                              String updateContent) {
        // With an interval of 3 the counter starts at 4: the first call raises it to 5, opens the
        // red packet and resets it to 0. The next two calls reach 1 and 2 and return, and the
        // third reaches 3 and opens it again. An interval of 0 or 1 opens it on every call.
        if (++bannerAdShowCount < bannerAdShowInterval) return;
        bannerAdShowCount = 0;
        // regTipText goes out as answerId and updateContent as redTitle; both come back in the
        // result read by onActivityResult under request 274.
        ARouter.getInstance().build("/csj/RedPacketRewardActivity").withString("answerId", regTipText)
                .withString("redTitle", updateContent).withLong("nextLoadAdTimeStamp", remainingTime)
                .navigation(getActivity(), 274);
    }

    @Override
    public void killMyself() {
    }
}
