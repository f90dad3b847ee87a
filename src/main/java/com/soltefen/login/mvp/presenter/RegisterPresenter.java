/*
 * Drives SMS code sending, registration and password reset for a RegisterContract view. Each call
 * composes the model's Observable with RxUtils.ioMainWithLoading and subscribes with an
 * ErrorHandleSubscriber that shows the server message on every response. Only a successful
 * response goes further: to the code-sent or registered callback, or, for a reset, to the view's
 * killMyself. No token or user is stored here.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<com.jess.arms.mvp.IModel, RegisterContract.RegisterView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    CommonModel commonModel;
    @Inject
    LoginModel loginModel;

    @Inject
    public RegisterPresenter(RegisterContract.RegisterView view) {
        super(view);
        // ARouter injection runs on this presenter in addition to the Dagger constructor
        // injection.
        ARouter.getInstance().inject(this);
    }


    /**
     * A failed send still reports mobile through onCodeFailed after the message. Request errors go
     * to errorHandler and reach neither callback.
     */
    public void sendSmsCode(String type, String mobile, String captcha, String event) {
        commonModel.submitInfo(type, mobile, captcha, event).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse) response);
                    }

                    public void handleResult(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onCodeSent(mobile);
                        } else {
                            mRootView.onCodeFailed(mobile);
                        }
                    }
                });
    }

    /**
     * Arguments pass through unchanged to LoginModel.register; the view hears onRegisterSuccess
     * only when the response succeeds.
     */
    public void register(String mobile, String code, String password, String isAgent, String agent, String virtue, String referrer, long levelId) {
        loginModel.register(mobile, code, password, isAgent, agent, virtue, referrer, levelId).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<String>) response);
                    }

                    public void handleResult(BaseResponse<String> response) {
                        // The message is shown for failures too; a refused registration has no
                        // other effect.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onRegisterSuccess();
                        }
                    }
                });
    }

    /**
     * Resets the password for mobile using the SMS code; the model adds the "changepwd" event.
     */
    public void resetPassword(String mobile, String code, String password) {
        loginModel.resetPassword(mobile, code, password).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse) response);
                    }

                    public void handleResult(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            // A successful reset calls the view's killMyself; RegisterContract has
                            // no separate callback for it.
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * Base cleanup runs first, then the injected helpers are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
