/*
 * Shows a paged list of transfer records of one type; the type is passed in through newInstance
 * and read back in initData. Each time the fragment resumes, the presenter runs a fresh search for
 * that type. Pulling down calls fetchRecords(true) and pulling up calls fetchRecords(false). The
 * presenter reports back through BindContract.View2: onRefresh() stops the refresh spinner,
 * onBindSuccess allows loading more again, onLoadMoreFinished marks the list as exhausted,
 * onBindFailed stops the load spinner, and showEmptyView puts a placeholder in the adapter.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerTransferRecordComponent;
import com.soltefen.user.mvp.contract.BindContract;
import com.soltefen.user.mvp.presenter.TransferRecordPresenter;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

public class TransferRecordFragment extends BaseFragment<TransferRecordPresenter>
        implements BindContract.View2, OnLoadMoreListener, OnRefreshListener {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;
    /**
     * The adapter comes from the injected component; injection must happen before initRecyclerView
     * attaches it.
     */
    @Inject
    TransferRecordAdapter adapter;
    /**
     * Inflated on first use and reused by every later call to showEmptyView.
     */
    private View emptyView;

    /**
     * Stays null when the fragment was created without arguments, and that null is then passed to
     * search.
     */
    private String recordType;

    /**
     * The type goes into the arguments bundle rather than a field so that it survives when the
     * system recreates the fragment.
     */
    public static TransferRecordFragment newInstance(String recordType) {
        TransferRecordFragment fragment = new TransferRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", recordType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTransferRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.public_fragment_list, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            recordType = arguments.getString("type");
        }
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so coming back to this page reloads the
        // list using the recordType read in initData.
        mPresenter.search(recordType);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    private void initRecyclerView() {
        int spaceHeight = getResources().getDimensionPixelSize(R.dimen.public_dp_4);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spaceHeight, 0));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks for the list from the start, while onLoadMore passes false to ask for the next
        // page.
        mPresenter.fetchRecords(true);
    }

    @Override
    public void onBindSuccess() {
        // Clears any earlier no-more-data state so that pull-up works again after a successful
        // load.
        refreshLayout.resetNoMoreData();
    }

    /**
     * This is the presenter's callback, not the pull-down listener. It only stops the refresh
     * spinner, and it does nothing once the view has been unbound.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchRecords(false);
    }

    @Override
    public void onLoadMoreFinished() {
        // Ends loading and blocks further pull-up until onBindSuccess calls resetNoMoreData.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onBindFailed() {
        // Stops the load spinner but leaves pull-up enabled, so the user can try again.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.public_empty_page, null, false);
        }
        adapter.setEmptyView(emptyView);
    }


    private void toggleLoadingDialog(boolean show) {
        // The dialog is created lazily, so a hideLoading call before any showLoading still builds
        // a dialog only to dismiss it.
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
    public void showLoading() {
        toggleLoadingDialog(true);
    }

    @Override
    public void hideLoading() {
        toggleLoadingDialog(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null or empty messages are dropped without showing anything.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
    }



}
