/*
 * Handles SMS code requests, password resets and pay-password setup for SettingsContract.View2.
 * sendSmsCode goes through CommonModel.submitInfo, while changePassword and setPayPassword go
 * through UserModel; all three use the shared loading transformer and an ErrorHandleSubscriber
 * that leaves request errors to errorHandler. Every reply's server message is shown, and success
 * then moves the view on through showLoading for the SMS request or showSuccess for the other two.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.SettingsContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<IModel, SettingsContract.View2> {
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
    CommonModel commonModel;

    @Inject
    public ChangePasswordPresenter(SettingsContract.View2 rootView) {
        super(rootView);
    }

    public void sendSmsCode(String mobile, String event) {
        // Only mobile and event vary between calls; the last two arguments are always empty
        // strings.
        commonModel.submitInfo(mobile, event, "", "")
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        // After the message, success calls the view's showLoading and failure its
                        // hideLoading.
                        if (response.isSuccess()) {
                            mRootView.showLoading();
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    public void changePassword(String mobile, String code, String newPassword) {
        // The mobile number, SMS code and new password are sent together in one request;
        // showSuccess follows only a successful reply.
        userModel.resetPassword(mobile, code, newPassword)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.showSuccess();
                        }
                    }
                });
    }

    public void setPayPassword(String code, String password) {
        // Same handling as changePassword: the message is always shown and showSuccess follows
        // only on success.
        userModel.setPayPassword(code, password)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.showSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected framework references after base cleanup; userModel and commonModel
        // stay set.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
