/*
 * Shows a grid of reward statistics from a RewardStats object and lets some of the total cells
 * open detail pages. Nothing loads until the user pulls down: onRefresh asks the presenter for
 * statistics, and the presenter answers through TransferContract.View2 by calling showUserData
 * with the data and endRefresh when it is done. The binding class fills the view fields before
 * initData runs, so setupRefreshLayout can use refreshLayout directly. After unbind those fields
 * are null, which is why endRefresh checks for it.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerIncomeStatisticsComponent;
import com.soltefen.user.mvp.contract.TransferContract;
import com.soltefen.user.mvp.model.entity.RewardStats;
import com.soltefen.user.mvp.presenter.IncomeStatisticsPresenter;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.jessyan.armscomponent.commonsdk.utils.NumberUtils;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 收益统计
 */
@Route(path = "/user/IncomeStatisticsFragment")
public class IncomeStatisticsFragment extends BaseFragment<IncomeStatisticsPresenter> implements TransferContract.View2, OnRefreshListener {

    /**
     * Ten statistic cells, one per RewardStats getter, filled in by showUserData; the five total
     * cells also receive clicks in onViewClicked.
     */
    @BindView(2335)
    TextView tvTotalReward;
    @BindView(2329)
    TextView tvTodayReward;
    @BindView(2332)
    TextView tvTotalGuessedQty;
    @BindView(2326)
    TextView tvTodayGuessedQty;
    @BindView(2333)
    TextView tvTotalGuessedReward;
    @BindView(2327)
    TextView tvTodayGuessedReward;
    @BindView(2334)
    TextView tvTotalInviteNumber;
    @BindView(2328)
    TextView tvTodayInviteNumber;
    @BindView(2331)
    TextView tvTotalCommission;
    @BindView(2325)
    TextView tvTodayCommission;

    /**
     * Pull-to-refresh container, the only trigger in this fragment for loading statistics.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the view, which supplies
        // mPresenter; this must happen before any presenter call such as onRefresh.
        DaggerIncomeStatisticsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_statistics, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No request is sent here, so the cells keep their layout text until the first pull-down
        // refresh.
        setupRefreshLayout();
    }

    /**
     * Only the five total cells are listed, so the today cells ignore taps.
     */
    @OnClick({R2.id.tv_total_reward, R2.id.tv_total_guessed_qty, R2.id.tv_total_guessed_reward,
            R2.id.tv_total_invite_number, R2.id.tv_total_commission})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_total_reward
                || id == R.id.tv_total_guessed_qty
                || id == R.id.tv_total_guessed_reward) {
            // these entries open no page

        } else if (id == R.id.tv_total_invite_number) {
            // Opens the subordinate list, passing 0 as its type argument.
            SubordinateListActivity.startByType(getActivity(), 0);

        } else if (id == R.id.tv_total_commission) {
            // Opens the reward record page and passes the total-commission string resource id to
            // it.
            RewardRecordActivity.launch(mContext, R.string.user_total_commission_reward);

        }
    }

    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // Only refresh is wired, because the statistics arrive in one call with no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull requests the whole statistics set again, and the spinner keeps turning until
        // the presenter calls endRefresh.
        mPresenter.loadStatistics();
    }

    @Override
    public void showUserData(RewardStats rewardStats) {
        // Each cell is built the same way as one spanned text: the value in bold at size 20, a
        // line break, then a fixed label. Amounts pass through NumberUtils.formatCount, while the
        // two answer counts and the two invite counts are printed as they are with String.valueOf.
        // rewardStats must not be null, since its getters are called with no check.
        SpanUtils.with(tvTotalReward).append(NumberUtils.formatCount(rewardStats.getTotalReward())).setFontSize(20, true).setBold()
                .appendLine().append("累计总积分").create();
        SpanUtils.with(tvTodayReward).append(NumberUtils.formatCount(rewardStats.getTodayReward())).setFontSize(20, true).setBold()
                .appendLine().append("今日总积分").create();
        SpanUtils.with(tvTotalGuessedQty).append(String.valueOf(rewardStats.getTotalGuessedQty())).setFontSize(20, true).setBold()
                .appendLine().append("累计答题数").create();
        SpanUtils.with(tvTodayGuessedQty).append(String.valueOf(rewardStats.getTodayGuessedQty())).setFontSize(20, true).setBold()
                .appendLine().append("今日答题数").create();
        SpanUtils.with(tvTotalGuessedReward).append(NumberUtils.formatCount(rewardStats.getTotalGuessedReward())).setFontSize(20, true).setBold()
                .appendLine().append("累计答题收益").create();
        SpanUtils.with(tvTodayGuessedReward).append(NumberUtils.formatCount(rewardStats.getTodayGuessedReward())).setFontSize(20, true).setBold()
                .appendLine().append("今日答题收益").create();
        SpanUtils.with(tvTotalInviteNumber).append(String.valueOf(rewardStats.getTotalInviteNumber())).setFontSize(20, true).setBold()
                .appendLine().append("累计邀请人数").create();
        SpanUtils.with(tvTodayInviteNumber).append(String.valueOf(rewardStats.getTodayInviteNumber())).setFontSize(20, true).setBold()
                .appendLine().append("今日邀请人数").create();
        SpanUtils.with(tvTotalCommission).append(NumberUtils.formatCount(rewardStats.getTotalCommission())).setFontSize(20, true).setBold()
                .appendLine().append("累计推荐积分").create();
        SpanUtils.with(tvTodayCommission).append(NumberUtils.formatCount(rewardStats.getTodayCommission())).setFontSize(20, true).setBold()
                .appendLine().append("今日推荐积分").create();

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the snackbar is shown; an empty string is still shown.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void endRefresh() {
        // refreshLayout is null once the binding has been cleared, so a presenter callback that
        // arrives after the view is gone does nothing instead of crashing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * No dialog is used here; the refresh header is the only progress indicator.
     */
    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {

    }


}
