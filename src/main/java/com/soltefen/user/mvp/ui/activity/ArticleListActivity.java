/*
 * Shows articles grouped by category in tabs above a pull-to-refresh list and opens a chosen
 * article in a web page screen. initData wires the tabs, refresh layout and list, then asks the
 * presenter with category 0; showCategories builds the tabs from the categories it receives and
 * fetches the first one. Selecting a tab or pulling to refresh loads by categoryId, which
 * showCategories and the tab listener keep in step with the selected tab. Tapping a row asks the
 * presenter for that article, and showArticle opens it.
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
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.DaggerArticleListComponent;
import com.soltefen.user.mvp.contract.ArticleContract;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.model.entity.ArticleCategory;
import com.soltefen.user.mvp.presenter.ArticleListPresenter;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.ui.WebviewHtmlActivity;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.recyclerview.SpaceItemDecoration;

/**
 * <pre>
 *     desc   : 文章列表
 * </pre>
 */
public class ArticleListActivity extends BaseActivity<ArticleListPresenter> implements ArticleContract.View2, OnRefreshListener {

    @BindView(R2.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Injected by the component built in setupActivityComponent.
     */
    @Inject
    ArticleListAdapter adapter;

    private Context context;
    /**
     * Inflated on the first showEmptyView and reused after that.
     */
    private View emptyView;
    private LoadingDialog loadingDialog;

    /**
     * The category for pull-to-refresh: the selected tab's, 0 until the categories arrive.
     */
    private long categoryId;
    /**
     * Kept in the same order as the tabs, so a tab position indexes the matching category; null
     * until showCategories runs.
     */
    private List<ArticleCategory> categories;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerArticleListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_article_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        initTabLayout();
        initRefreshLayout();
        initRecyclerView();
        // Category 0 is used because no categories are known yet.
        mPresenter.requestArticles(0L);
    }

    private void initTabLayout() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps before any categories arrive are ignored.
                if (categories != null) {
                    // Updating categoryId here makes a later pull-to-refresh reload this tab's
                    // category.
                    categoryId = categories.get(position).getId();
                    mPresenter.loadMoreArticles(categoryId);
                }
            }
            @Override
            public void onTabReselect(int position) { }
        });
    }

    @Override
    public void showCategories(List<ArticleCategory> categories) {
        // Null or empty categories give an empty tab bar and leave categoryId and the list
        // unchanged; otherwise the first category becomes current and is fetched. The categories
        // go straight into the tab data, so each one serves as a CustomTabEntity.
        this.categories = categories;
        ArrayList<CustomTabEntity> categoryList = new ArrayList<>();
        if (this.categories != null && this.categories.size() > 0) {
            categoryId = this.categories.get(0).getId();
            categoryList.addAll(this.categories);
            mPresenter.fetchArticles(categoryId);
        }
        tabLayout.setTabData(categoryList);
    }

    @Override
    public void showArticle(Article article) {
        // Receives the article loaded after a row tap; only its title and remark reach
        // WebviewHtmlActivity.
        WebviewHtmlActivity.start(context, article.getTitle(), article.getRemark());
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is active, so the list is never extended by scrolling to its end.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        // getDimensionPixelSize already returns pixels, so the row gap needs no further
        // conversion.
        int space = getResources().getDimensionPixelSize(R.dimen.public_dp_2);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space, 0));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item is cast to Article and only its id is passed on; the presenter
                // loads the full article.
                Article article = (Article) adapter.getItem(position);
                mPresenter.loadArticle(article.getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the selected tab's category.
        mPresenter.fetchArticles(categoryId);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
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
