/*
 * Pages through balance records for RewardContract.View2, fetching them from
 * UserModel.getScoreRecords with the record type "balance" and feeding them to the injected
 * BalanceRecordAdapter. pageIndex and isLoaded are the shared state: a refresh restarts at page 1
 * and replaces the adapter's rows, while a load-more requests the next page and appends it. Each
 * request subscribes on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle, and doFinally ends either the refresh or the load-more indicator depending on which
 * kind of load it was.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.RewardContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BalanceRecordPresenter extends BasePresenter<IModel, RewardContract.View2> {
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
    BalanceRecordAdapter balanceAdapter;

    /**
     * True after the first successful page, so loadInitial only acts until some load has
     * succeeded.
     */
    private boolean isLoaded = false;
    /**
     * Next page to request; a refresh resets it to 1 and every successful reply adds one. It
     * starts at 0, so a load-more before any refresh asks for page 0.
     */
    private int pageIndex = 0;

    @Inject
    public BalanceRecordPresenter(RewardContract.View2 rootView) {
        super(rootView);
    }

    public void loadInitial() {
        if (!isLoaded) {
            loadBalanceRecords(true);
        }
    }

    public void loadBalanceRecords(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        // Example: a refresh requests page 1 and on success pageIndex becomes 2; the next
        // load-more requests page 2 and leaves it at 3. A failed reply does not advance it, so a
        // retry asks for the same page.
        userModel.getScoreRecords("balance", pageIndex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> hideLoading(refresh)).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<ListResponse>(errorHandler) {
            @Override
            public void onNext(ListResponse response) {
                handleResponse((ListResponse<RewardRecord>) response);
            }

            public void handleResponse(ListResponse<RewardRecord> response) {
                if (response.isSuccess()) {
                    isLoaded = true;
                    // The page advances on every successful reply, including one with no records.
                    pageIndex++;
                    List<RewardRecord> data = response.getResult().getListData();
                    if (refresh) {
                        balanceAdapter.setNewData(data);
                        if (data == null || data.size() == 0) {
                            // An empty first page shows the empty view.
                            mRootView.showEmptyView();
                        }
                    } else {
                        if (data == null || data.size() == 0) {
                            // An empty later page keeps the existing rows and only shows a
                            // message.
                            mRootView.showMessage("没有更多数据~");
                        } else {
                            balanceAdapter.addData(data);
                        }
                    }
                } else {
                    mRootView.showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Ends the refresh after a first page, the load-more after a later one.
     */
    private void hideLoading(boolean isFirst) throws Exception {
        if (isFirst) {
            mRootView.finishRefresh();
        } else {
            mRootView.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected framework references after base cleanup; balanceAdapter and the
        // paging state stay as they are.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
