/*
 * Fetches a ranking list for a given type and fills the injected RankListAdapter with it, for an
 * activity-scoped view. loadRankListIfNeeded is guarded by dataLoaded, while fetchRankList always
 * requests. Requests run on the io scheduler, deliver on the main thread, are bound to the view's
 * lifecycle, and hide the loading indicator however they end.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.AboutContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Rank;
import com.soltefen.user.mvp.model.entity.RankList;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RankListPresenter extends BasePresenter<IModel, AboutContract.View2> {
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
    RankListAdapter rankListAdapter;

    /**
     * Becomes true after the first successful response and is never reset, so later calls to
     * loadRankListIfNeeded do nothing whatever type they pass.
     */
    private boolean dataLoaded = false;

    @Inject
    public RankListPresenter(AboutContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Example: a first call with type "a" fetches; after it succeeds, a call with "b" is skipped,
     * and only a direct fetchRankList("b") requests it.
     */
    public void loadRankListIfNeeded(String type) {
        if (!dataLoaded) {
            fetchRankList(type);
        }
    }

    public void fetchRankList(String type) {
        userModel.getComSort(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RankList>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RankList> response) {
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            // On success the result object is read without a null check; the list
                            // it yields goes to setNewData before the empty check.
                            List<Rank> list = response.getResult().getRankUserList();
                            rankListAdapter.setNewData(list);
                            // An empty or null list still counts as loaded, since dataLoaded was
                            // already set above.
                            if (list == null || list.size() == 0) {
                                mRootView.showLoading();
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs from doFinally after completion, error or disposal alike.
     */
    private void hideLoading() throws Exception {
        mRootView.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
