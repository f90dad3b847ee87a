/*
 * Requests the invite QR code for an activity-scoped share screen and passes it to
 * ShareContract.View2, or shows the server message when the response reports failure. loadData
 * forwards to fetchInviteFriends, which chains UserModel.getQrCode through the shared
 * RxUtils.applySchedulersWithLoading transformer. No state is kept, so every call issues a new
 * request.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.InviteInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class InviteFriendsPresenter extends BasePresenter<IModel, ShareContract.View2> {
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
    public InviteFriendsPresenter(ShareContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Entry point for the screen; each call fetches again, since no result is cached.
     */
    public void loadData() {
        fetchInviteFriends();
    }

    public void fetchInviteFriends() {
        // Threading and the loading display for mRootView come from the common transformer;
        // transport errors go to errorHandler instead of onNext.
        userModel.getQrCode()
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<InviteInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<InviteInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showQrCode(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases injected references after base teardown; userModel is not cleared.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
