/*
 * Shows a paged list of withdrawal records in a pull-to-refresh layout around a RecyclerView. A
 * Dagger component built in setupActivityComponent injects the adapter and presenter. initData
 * wires the refresh listeners, configures the list and requests the first page. Pull-down calls
 * loadData(true) and pull-up calls loadData(false). Through the contract, showLoading ends the
 * refresh animation, hideLoading ends the load-more animation and onRefresh() attaches the empty
 * page.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerWithdrawalRecordComponent;
import com.soltefen.user.mvp.contract.RealNameContract;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordPresenter> implements RealNameContract.View2
        , OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Inflated on the first onRefresh() call and reused after that.
     */
    private View emptyView;//空内容view
    @Inject
    WithdrawaRecordAdapter adapter;
    /**
     * Created lazily by showLoadingDialog(boolean), so only one dialog exists per activity.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set in initData; initRecyclerView and onRefresh() read it, so it is null before initData
     * runs.
     */
    private Context context;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawalRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain the refreshLayout and recyclerView IDs, because the
        // view binding looks both up as required views.
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come before initRecyclerView, which reads resources and builds the layout manager
        // from context.
        context = this;

        setListeners();
        initRecyclerView();

        // mPresenter is supplied by the base activity; the first page is requested once views
        // are ready.
        mPresenter.loadInitial();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        int dp4 = ConvertUtils.dp2px(context.getResources().getDimension(R.dimen.public_dp_4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(dp4, 0));
        // The layout manager is set before the adapter is attached below.
        com.jess.arms.utils.ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        mPresenter.loadData(true);
    }

    @Override
    public void showLoading() {
        // Stops the pull-down refresh indicator that onRefresh(RefreshLayout) started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载更多
        mPresenter.loadData(false);
    }

    @Override
    public void hideLoading() {
        // The view binding sets refreshLayout to null on unbind, so a callback arriving after that
        // is ignored.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        // Inflated with a null parent, so the same empty page is built once and handed to the
        // adapter on every call.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_page, null, false);
        }
        // The adapter displays this view whenever its data list is empty.
        adapter.setEmptyView(emptyView);
    }

    private void showLoadingDialog(boolean isShow) {
        // The first call creates the dialog with the loading title; later calls only show or
        // dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void hideLoadingDialog() {
        showLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty covers both null and "", so blank messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
