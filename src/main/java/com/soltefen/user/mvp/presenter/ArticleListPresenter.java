/*
 * Loads article categories, the articles of one category and a single article for
 * ArticleContract.View2 through UserModel. One flag, isLoaded, splits the flow: until a category
 * list has arrived successfully, requestArticles and fetchArticles fetch categories, and after
 * that fetchArticles loads the given category's articles into the injected ArticleListAdapter. The
 * category and list requests subscribe on the io scheduler, deliver on the main thread, stop the
 * view's refresh in doFinally and are bound to the view's lifecycle, while loadArticle uses the
 * shared loading transformer. Failed replies show their server message and request errors go to
 * errorHandler.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.ArticleContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.model.entity.ArticleCategory;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ArticleListPresenter extends BasePresenter<IModel, ArticleContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    UserModel userModel;

    @Inject
    ArticleListAdapter articleAdapter;

    /**
     * Becomes true only after a successful category reply and is never reset here, so later
     * fetchArticles calls load articles instead of categories.
     */
    private boolean isLoaded = false;

    @Inject
    public ArticleListPresenter(ArticleContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Does nothing once categories have loaded; before that it always ends in fetchArticleList, so
     * categoryId is unused on this path.
     */
    public void requestArticles(long categoryId) {
        if (!isLoaded) {
            fetchArticles(categoryId);
        }
    }

    /**
     * Example: a first call with id 5 fetches categories; after they succeed, another call with id
     * 5 requests the articles of category 5.
     */
    public void fetchArticles(long categoryId) {
        if (!isLoaded) {
            fetchArticleList();
        } else {
            loadMoreArticles(categoryId);
        }
    }

    public void fetchArticleList() {
        // doFinally runs after completion, error or disposal, so the refresh indicator stops even
        // when the request fails.
        userModel.getCateList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingAfterList)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse((BaseResponse<List<ArticleCategory>>) response);
                    }

                    public void handleResponse(BaseResponse<List<ArticleCategory>> response) {
                        if (response.isSuccess()) {
                            // Only a successful reply sets the flag; a failed reply leaves it
                            // false, so the next request fetches categories again.
                            isLoaded = true;
                            mRootView.showCategories(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    private void hideLoadingAfterList() throws Exception {
        mRootView.finishRefresh();
    }

    public void loadMoreArticles(long id) {
        // The reply replaces the adapter's rows through setNewData, so each call shows one
        // category's list rather than appending pages.
        userModel.getArticleList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadingAfterLoad)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse>(errorHandler) {
                    @Override
                    public void onNext(ListResponse response) {
                        handleResponse((ListResponse<Article>) response);
                    }

                    public void handleResponse(ListResponse<Article> response) {
                        if (response.isSuccess()) {
                            List<Article> articles = response.getResult().getListData();
                            articleAdapter.setNewData(articles);
                            // The adapter is updated first, so an empty or null list both clears
                            // the old rows and shows the empty view.
                            if (articles == null || articles.size() == 0) {
                                mRootView.showEmptyView();
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same action as hideLoadingAfterList; both request paths end with finishRefresh.
     */
    private void hideLoadingAfterLoad() throws Exception {
        mRootView.finishRefresh();
    }

    /**
     * Loads one article's detail by id.
     */
    public void loadArticle(long id) {
        // Uses the loading transformer instead of finishRefresh, and on success hands the Article
        // to showArticle.
        userModel.getArticleDetail(id)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse((BaseResponse<Article>) response);
                    }

                    public void handleResponse(BaseResponse<Article> response) {
                        if (response.isSuccess()) {
                            mRootView.showArticle(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected framework references after base cleanup; articleAdapter and
        // isLoaded keep their values.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
