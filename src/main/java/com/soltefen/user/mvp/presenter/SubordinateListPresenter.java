/*
 * Pages through a list of user reward entries for an activity-scoped view and feeds them into the
 * injected SubordinateListAdapter. loadSubordinates records the list type and parent id, then
 * starts a refresh only until the first success; fetchSubordinates picks the source by type and
 * serves both refresh and load-more. pageNum is shared between calls: a refresh resets it to 1 and
 * each successful response advances it. Results reach the view on the main thread, the request is
 * bound to the view's lifecycle, and the refreshing indicator is updated when it ends.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.utils.RxLifecycleUtils;
import com.soltefen.user.mvp.contract.WithdrawContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.UserReward;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SubordinateListPresenter extends BasePresenter<IModel, WithdrawContract.View2> {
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
    SubordinateListAdapter subordinateListAdapter;
    /**
     * After the first success, loadSubordinates only updates type and parentId;
     * fetchSubordinates(true) must be called to reload with them.
     */
    private boolean dataLoaded = false;
    private int pageNum = 0;
    /**
     * Sent only for team lists; type 1 does not use it.
     */
    private long parentId;
    private int listType;

    @Inject
    public SubordinateListPresenter(WithdrawContract.View2 rootView) {
        super(rootView);
    }

    public void loadSubordinates(int type, long parentId) {
        listType = type;
        this.parentId = parentId;
        if (!dataLoaded) {
            fetchSubordinates(true);
        }
    }

    public void fetchSubordinates(boolean isRefresh) {
        if (isRefresh) pageNum = 1;
        // Chosen on every call from listType, so after a type change the following pages come from
        // the new source while pageNum keeps its count.
        Observable<ListResponse<UserReward>> observable;
        // Type 1 loads the app list, any other type the team list of parentId
        if (listType == 1) {
            // The app list is requested with a null first argument and only the page number.
            observable = userModel.getAppList(null, pageNum);
        } else {
            observable = userModel.getTeamList(parentId, pageNum);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> updateLoading(isRefresh))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<UserReward>>(errorHandler) {
                    @Override
                    public void onNext(ListResponse<UserReward> response) {
                        if (response.isSuccess()) {
                            dataLoaded = true;
                            // Example: a refresh requests page 1, success sets pageNum to 2 and
                            // the next load-more requests 2; an empty page still advances the
                            // counter.
                            pageNum++;
                            List<UserReward> listData = response.getResult().getListData();
                            if (isRefresh) {
                                subordinateListAdapter.setNewData(listData);
                                // A refresh that returns nothing clears the adapter through
                                // setNewData and then shows the empty view.
                                if (listData == null || listData.size() == 0) {
                                    mRootView.showEmptyView();
                                }
                            } else if (listData == null || listData.size() == 0) {
                                mRootView.showMessage("没有更多数据~");
                            } else {
                                subordinateListAdapter.addData(listData);
                            }
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Invoked from doFinally with the refresh flag of the request that just ended.
     */
    private void updateLoading(boolean loading) throws Exception {
        if (loading) {
            mRootView.showRefreshing();
        } else {
            mRootView.hideRefreshing();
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
