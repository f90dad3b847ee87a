/*
 * Pages through transfer logs for a fragment-scoped view, filtered by a keyword, and feeds them
 * into the injected TransferRecordAdapter. search stores the keyword and starts a refresh only
 * until the first success; fetchRecords serves both refresh and load-more and keeps pageNum, reset
 * to 1 on refresh and advanced by each success. Besides main-thread delivery and binding to the
 * view's lifecycle, the chain calls view hooks at subscription and at termination, and both hooks
 * act only once dataLoaded is set.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.BindContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.TransferRecord;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class TransferRecordPresenter extends BasePresenter<IModel, BindContract.View2> {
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
    TransferRecordAdapter transferRecordAdapter;
    /**
     * Also gates toggleLoading and toggleLoadingFinally, so before the first success neither of
     * them calls the view.
     */
    private boolean dataLoaded = false;
    private String keyword;
    private int pageNum = 0;

    @Inject
    public TransferRecordPresenter(BindContract.View2 rootView) {
        super(rootView);
    }

    /**
     * After the first success only the keyword changes; fetchRecords(true) is needed to reload
     * with it.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        if (!dataLoaded) {
            fetchRecords(true);
        }
    }

    public void fetchRecords(boolean isRefresh) {
        if (isRefresh) pageNum = 1;
        // The subscribeOn nearest the source keeps getTransLogs subscribed on io, while the later
        // subscribeOn(mainThread) makes the doOnSubscribe hook run on the main thread.
        userModel.getTransLogs(keyword, pageNum)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> toggleLoading(isRefresh, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> toggleLoadingFinally(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<TransferRecord>>(errorHandler) {
                    @Override
                    public void onNext(ListResponse<TransferRecord> response) {
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            // Example: a refresh requests page 1 and success makes it 2; the next
                            // load-more asks for page 2.
                            pageNum++;
                            List<TransferRecord> listData = response.getResult().getListData();
                            if (isRefresh) {
                                transferRecordAdapter.setNewData(listData);
                                if (listData == null || listData.size() == 0) {
                                    mRootView.showEmptyView();
                                }
                            } else {
                                // A load-more passes the page to addData whatever its size, with
                                // no no-more-data message.
                                transferRecordAdapter.addData(listData);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    // Only reacts once a first load has succeeded
    private void toggleLoading(boolean loading, Disposable disposable) throws Exception {
        // Runs when the request is subscribed; on the very first search dataLoaded is still false,
        // so nothing happens. The disposable parameter goes unused.
        if (dataLoaded) {
            if (loading) {
                mRootView.hideLoading();
            } else {
                mRootView.onBindSuccess();
            }
        }
    }

    // Only reacts once a first load has succeeded
    private void toggleLoadingFinally(boolean loading) throws Exception {
        // Runs from doFinally, after onNext has set dataLoaded, so a successful first load already
        // reaches the view here, whereas a failed first load does not.
        if (dataLoaded) {
            if (loading) {
                mRootView.onRefresh();
            } else {
                mRootView.onBindFailed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases injected references after base teardown; userModel and the adapter stay set.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
