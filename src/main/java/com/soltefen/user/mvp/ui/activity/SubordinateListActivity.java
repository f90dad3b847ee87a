/*
 * Pageable list of subordinates' invite records, with pull-to-refresh and load-more. It opens
 * either by type through startByType or for one user through startByUserId. initData reads both
 * extras, picks the title and passes them to SubordinateListPresenter.loadSubordinates. Refresh
 * and load-more gestures call fetchSubordinates with true or false, and the presenter answers
 * through showRefreshing, hideRefreshing, showEmptyView and the loading helpers. Tapping a row on
 * a top-level screen reopens this screen for that row's user, so drill-down goes one level deep.
 */
package com.soltefen.user.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.di.DaggerSubordinateListComponent;
import com.soltefen.user.mvp.contract.WithdrawContract;
import com.soltefen.user.mvp.model.entity.UserReward;
import com.soltefen.user.mvp.presenter.SubordinateListPresenter;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;

public class SubordinateListActivity extends BaseActivity<SubordinateListPresenter> implements WithdrawContract.View2, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;

    @Inject
    SubordinateListAdapter adapter;

    private Context context;
    /**
     * 0 when no "type" extra is given; the value 1 selects the total-invite title.
     */
    private int type;
    //    可查看指定用户的下级
    private long userId;

    /**
     * Puts only "type" in the extras, so userId reads back as 0 and the screen runs at top level
     * with drill-down on.
     */
    public static void startByType(Context context, int type) {
        Intent intent = new Intent(context, SubordinateListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Puts only "userId" in the extras, so type reads back as 0; a non-zero id gives the
     * subordinate title and turns off further drill-down.
     */
    public static void startByUserId(Context context, long userId) {
        Intent intent = new Intent(context, SubordinateListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSubordinateListComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle saveInstanceState) {
        return R.layout.public_activity_list_white;
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        context = this;
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type", 0);
            userId = bundle.getLong("userId", 0);
        }
        // Example: startByUserId(context, 42) leaves type 0, so the title is first set to
        // user_invite_recode and then replaced with the subordinate text. A type of 1 keeps the
        // total title whatever userId holds.
        if (type == 1) {
            setTitle(R.string.user_total_invite_recode);
        } else {
            setTitle(R.string.user_invite_recode);
            if (userId != 0) {
                setTitle("下级邀请记录");
            }
        }
        initRefreshLayout();
        initRecyclerView();

        // Runs after both setup steps, so the listeners and the adapter are attached before any
        // data is requested; both values are passed even when one is 0.
        mPresenter.loadSubordinates(type, userId);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a top-level screen (userId 0) opens a nested list, and in a nested list
                // taps do nothing, which limits drill-down to one level. The row is cast to
                // UserReward, so the adapter must hold that type.
                if (0 == userId) {
                    UserReward userReward = (UserReward) adapter.getItem(position);
                    startByUserId(context, userReward.getUserId());
                }
            }
        });
        // type is passed unchanged as the adapter's selected position.
        adapter.setSelectedPosition(type);
        recyclerView.setAdapter(adapter);
        // The header goes into the llHeader container rather than into the adapter as a header
        // item.
        llHeader.addView(createHeaderView());
    }

    private View createHeaderView() {
        // Inflating with a null parent means the header root's layout_ attributes are not applied;
        // addView then gives it the container's default layout params.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_subordinate, null, false);

        return headerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true marks a refresh from the start, and onLoadMore passes false for the next page.
        mPresenter.fetchSubordinates(true);
    }

    @Override
    public void showRefreshing() {
        // Ends the pull-down refresh indicator started by onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.fetchSubordinates(false);
    }

    @Override
    public void hideRefreshing() {
        // Ends the load-more indicator, and does nothing if refreshLayout is null.
        if (null != refreshLayout)
            refreshLayout.finishLoadMore();
    }

    private View emptyView;

    @Override
    public void showEmptyView() {
        // The empty page is inflated once and reused, and each call sets it on the adapter again.
        if (null == emptyView) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_page, null, false);
        }
        adapter.setEmptyView(emptyView);
    }

    private LoadingDialog loadingDialog;

    /**
     * Creates the loading dialog on first use and reuses it for all later show and hide calls.
     */
    private void setLoadingVisible(boolean visible) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SubordinateListActivity.this);
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Empty or null messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
