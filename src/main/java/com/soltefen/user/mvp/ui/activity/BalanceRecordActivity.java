/*
 * Lists the user's balance change records with pull-to-refresh and load-more. initData wires both
 * gestures and the list, then asks the presenter for the first load. Refresh calls
 * loadBalanceRecords with true and load-more with false, and the presenter ends each gesture
 * through finishRefresh or finishLoadMore. showEmptyView puts a single shared empty page on the
 * adapter.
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
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerBalanceRecordComponent;
import com.soltefen.user.mvp.contract.RewardContract;
import com.soltefen.user.mvp.presenter.BalanceRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

/**
 * <pre>
 *     desc   : 余额变动记录
 * </pre>
 */
public class BalanceRecordActivity extends BaseActivity<BalanceRecordPresenter> implements RewardContract.View2,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Injected by the component built in setupActivityComponent.
     */
    @Inject
    BalanceRecordAdapter adapter;

    private Context context;
    /**
     * Inflated on the first showEmptyView and reused after that.
     */
    private View emptyView;
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBalanceRecordComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        initRefreshLayout();
        initRecyclerView();
        // 请求数据
        mPresenter.loadInitial();
    }

    private void initRefreshLayout() {
        // The casts pick the listener interface each setter takes; this activity implements both.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    private void initRecyclerView() {
        int space = ConvertUtils.dp2px(context.getResources().getDimension(R.dimen.public_dp_4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true comes from pull-to-refresh and false from onLoadMore; the presenter decides what
        // each flag loads.
        mPresenter.loadBalanceRecords(true);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadBalanceRecords(false);
    }

    @Override
    public void finishLoadMore() {
        // Skipped when refreshLayout is null, as it is once unbind has cleared the bound views, so
        // a late callback does not crash.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEmptyView() {
        if (emptyView == null) {
            // The empty page is inflated once and set on the adapter, which shows it while the
            // list has no items.
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_page, null, false);
        }
        adapter.setEmptyView(emptyView);
    }

    /**
     * Creates the dialog on first use with the shared loading title, then shows or dismisses that
     * single instance.
     */
    private void toggleLoadingDialog(boolean isShow) {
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

    @Override
    public void showLoading() {
        toggleLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        toggleLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
