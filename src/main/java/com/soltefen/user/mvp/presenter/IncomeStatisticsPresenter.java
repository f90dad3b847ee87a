/*
 * Loads the user's reward statistics for a fragment-scoped view and hands them to
 * TransferContract.View2. Each ON_RESUME of the observed lifecycle calls loadStatistics, which
 * fetches through the injected UserModel, shows the result or the server message, and ends the
 * view's refresh in every outcome. Transport errors go to the injected RxErrorHandler rather than
 * to onNext.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.TransferContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardStats;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class IncomeStatisticsPresenter extends BasePresenter<IModel, TransferContract.View2> {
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

    /**
     * Set on the first successful response and never reset or read in this class, so it does not
     * stop ON_RESUME from requesting again.
     */
    private boolean dataLoaded;

    @Inject
    public IncomeStatisticsPresenter(TransferContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Takes effect only when the presenter is registered as an observer of the view's lifecycle;
     * then every resume, not just the first, starts a new request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void initDatas() {
        loadStatistics();
    }

    /**
     * The request runs on the io scheduler and its result arrives on the main thread, so the view
     * calls in onNext run on the UI thread. The request ends with the view's lifecycle (here at
     * pause, and ON_RESUME asks again). doFinally runs after completion, error or disposal alike.
     */
    public void loadStatistics() {
        userModel.getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RewardStats>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<RewardStats> response) {
                        // A response that arrives but reports failure shows the server message and
                        // leaves dataLoaded unchanged; the refresh still ends through doFinally.
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            mRootView.showUserData(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Target of doFinally; the throws clause matches the Action interface that doFinally accepts.
     */
    private void hideLoading() throws Exception {
        mRootView.endRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base presenter has torn down; userModel is left
        // set.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
