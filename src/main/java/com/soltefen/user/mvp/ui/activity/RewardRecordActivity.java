/*
 * Paged record list whose title is a string resource from launch, falling back to the
 * total-commission title. initData connects pull-to-refresh and load-more to fetchRecords(true)
 * and fetchRecords(false), attaches the adapter, and starts the first load with search(""). The
 * presenter answers through View2 methods reused for paging: showLoading ends a refresh,
 * hideLoading ends a load-more, and the no-argument onRefresh shows the empty page.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerRewardRecordComponent;
import com.soltefen.user.mvp.contract.QrCodeContract;
import com.soltefen.user.mvp.presenter.RewardRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

/**
 * A paged list of reward records, titled by its caller.
 */
public class RewardRecordActivity extends BaseActivity<RewardRecordPresenter> implements QrCodeContract.View2,
        OnRefreshListener, OnLoadMoreListener {
    RewardRecordAdapter adapter;
    /**
     * Set in initData. hideLoading checks it for null but showLoading does not, so showLoading
     * must not run before initData.
     */
    private SmartRefreshLayout refreshLayout;

    public static void launch(Context context, @StringRes int title) {
        context.startActivity(new Intent(context, RewardRecordActivity.class).putExtra("title", title));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getIntent().getIntExtra("title", R.string.user_total_commission_reward));
        refreshLayout = findViewById(R.id.refreshLayout);
        // The activity serves as both listeners. The no-argument onRefresh further down is a
        // separate View2 callback, not the refresh listener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // An empty search term for the first load.
        mPresenter.search("");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // The flag tells a pull-down reload (true) from appending the next page on scroll (false).
        mPresenter.fetchRecords(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        mPresenter.fetchRecords(false);
    }

    /** A first page has arrived. */
    @Override
    public void showLoading() {
        refreshLayout.finishRefresh();
    }

    /** A later page has arrived. */
    @Override
    public void hideLoading() {
        if (refreshLayout != null) refreshLayout.finishLoadMore();
    }

    /** The first page is empty. */
    @Override
    public void onRefresh() {
        // Inflated with a null parent, so the root layout params come from no container.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_empty_page, null, false));
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (!TextUtils.isEmpty(message)) ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
