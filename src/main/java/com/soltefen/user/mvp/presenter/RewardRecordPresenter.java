/*
 * Pages through reward records for an activity-scoped view, filtered by a keyword, and feeds them
 * into the injected RewardRecordAdapter. search stores the keyword and starts a refresh only until
 * the first success; fetchRecords then serves both refresh and load-more calls. pageNum is shared
 * between calls: a refresh resets it to 1 and each successful response advances it, so the next
 * load-more asks for the following page. Results reach the view on the main thread and the request
 * is bound to the view's lifecycle.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.QrCodeContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RewardRecordPresenter extends BasePresenter<IModel, QrCodeContract.View2> {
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
    RewardRecordAdapter rewardRecordAdapter;
    /**
     * Once true, search only stores the new keyword; fetchRecords(true) must be called to reload
     * with it.
     */
    private boolean dataLoaded = false;
    /**
     * Holds the page the next request will ask for.
     */
    private int pageNum = 0;
    private String keyword;

    @Inject
    public RewardRecordPresenter(QrCodeContract.View2 rootView) {
        super(rootView);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        if (!dataLoaded) {
            fetchRecords(true);
        }
    }

    public void fetchRecords(boolean isRefresh) {
        // Example: a refresh requests page 1 and success moves pageNum to 2; a load-more then asks
        // for page 2 and, on success, moves it to 3.
        if (isRefresh) pageNum = 1;
        userModel.getRewardRecords(keyword, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> updateLoading(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<RewardRecord>>(errorHandler) {
                    @Override
                    public void onNext(ListResponse<RewardRecord> response) {
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            // Advances even when the page came back empty, so a further load-more
                            // asks for the page after it.
                            pageNum++;
                            List<RewardRecord> listData = response.getResult().getListData();
                            // A refresh replaces the adapter data whether or not it is empty; a
                            // load-more appends only when the page has items, otherwise it shows
                            // the no-more-data message.
                            if (isRefresh) {
                                rewardRecordAdapter.setNewData(listData);
                                if (listData == null || listData.size() == 0) {
                                    mRootView.onRefresh();
                                }
                            } else if (listData == null || listData.size() == 0) {
                                mRootView.showMessage("没有更多数据~");
                            } else {
                                rewardRecordAdapter.addData(listData);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Called from doFinally with the refresh flag, so the branch taken depends on which kind of
     * request just ended.
     */
    private void updateLoading(boolean loading) throws Exception {
        if (loading) {
            mRootView.showLoading();
        } else {
            mRootView.hideLoading();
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
