/*
 * Shows the ranking in a RecyclerView with load-more turned off. initData sets up the list and
 * asks the presenter to load ranking "1" if needed. The adapter is filled from outside this class.
 * showLoading swaps in the empty-page layout, and hideLoading does nothing.
 */
package com.soltefen.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerRankListComponent;
import com.soltefen.user.mvp.contract.AboutContract;
import com.soltefen.user.mvp.presenter.RankListPresenter;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

/**
 * The ranking of the users by their rewards.
 */
public class RankListActivity extends BaseActivity<RankListPresenter> implements AboutContract.View2 {
    /**
     * Must be set before initData, which passes it to the RecyclerView, and it is used again in
     * showLoading.
     */
    RankListAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRankListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.user_rank);
        ((SmartRefreshLayout) findViewById(R.id.refreshLayout)).setEnableLoadMore(false);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The argument is passed as the string "1", the form the presenter's method takes.
        mPresenter.loadRankListIfNeeded("1");
    }

    /** The ranking is empty. */
    @Override
    public void showLoading() {
        // Inflated with a null parent, so the empty page's root layout params are not applied from
        // a container.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.public_empty_page, null, false));
    }

    @Override
    public void hideLoading() {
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
