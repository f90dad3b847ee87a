/*
 * Loads pages of withdrawal logs from userModel and feeds them into an injected
 * WithdrawaRecordAdapter for a RealNameContract.View2 in activity scope. pageIndex holds the next
 * page to ask for. A pull-to-refresh resets it to 1 and replaces the adapter data, while a
 * load-more appends the next page or reports that nothing is left. hasLoaded lets loadInitial
 * request the first page only until one request has succeeded.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.RealNameContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Item;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class WithdrawalRecordPresenter extends BasePresenter<IModel, RealNameContract.View2> {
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
    WithdrawaRecordAdapter adapter;

    private boolean hasLoaded;
    /**
     * Next page number to request; it starts at 0 and becomes 1 on the first refresh.
     */
    private int pageIndex;

    @Inject
    public WithdrawalRecordPresenter(RealNameContract.View2 rootView) {
        super(rootView);
        this.hasLoaded = false;
        this.pageIndex = 0;
    }

    public void loadInitial() {
        if (!hasLoaded) {
            loadData(true);
        }
    }

    public void loadData(boolean pullToRefresh) {
        // Example: a refresh asks for page 1, and a success moves pageIndex to 2; a load-more then
        // asks for page 2 and moves it to 3.
        if (pullToRefresh) pageIndex = 1;
        userModel.getWithdrawLogs(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> finishLoading(pullToRefresh))
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        handleListResult((ListResponse<Item>) object);
                    }

                    public void handleListResult(ListResponse<Item> listResponse) {
                        if (listResponse.isSuccess()) {
                            hasLoaded = true;
                            // Advances on every successful response, even an empty one. A failed
                            // response keeps pageIndex, so the same page is asked for again.
                            pageIndex++;
                            List<Item> newList = listResponse.getResult().getListData();
                            if (pullToRefresh) {
                                adapter.setNewData(newList);
                                if (null == newList || newList.size() == 0) {
                                    mRootView.onRefresh();
                                }
                            } else {
                                if (null == newList || newList.size() == 0) {
                                    // An empty load-more page adds nothing to the adapter and only
                                    // shows a "no more data" message.
                                    mRootView.showMessage("没有更多数据~");
                                } else {
                                    adapter.addData(newList);
                                }
                            }
                        } else {
                            mRootView.showMessage(listResponse.getMessage());
                        }
                    }
                });
    }

    private void finishLoading(boolean pullToRefresh) throws Exception {
        if (pullToRefresh) {
            mRootView.showLoading();
        } else {
            mRootView.hideLoading();
        }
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
