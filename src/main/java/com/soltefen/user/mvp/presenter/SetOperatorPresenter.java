/*
 * Submits and binds an operator for a user on an activity-scoped team view. setOperator sends the
 * user id and operator to CommonModel.submitInfo and toggles the view's verify-code control by the
 * result; bindOperator sends them to UserModel.addOperation and reports success. Both show the
 * server message for any response that arrives, pass through RxUtils.applySchedulersWithLoading,
 * and send transport errors to RxErrorHandler. The two calls share no state, so neither depends on
 * the other having run.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.TeamContract;
import com.soltefen.user.mvp.model.UserModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SetOperatorPresenter extends BasePresenter<IModel, TeamContract.View2> {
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
    UserModel userModel;

    @Inject
    public SetOperatorPresenter(TeamContract.View2 rootView) {
        super(rootView);
    }

    public void setOperator(String userId, String operator) {
        // The two trailing arguments are sent as empty strings; only userId and operator come from
        // the caller.
        commonModel.submitInfo(userId, operator, "", "")
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Shown before the branch, so the user sees the server's text whether the
                        // request succeeded or not.
                        mRootView.showMessage(response.getMessage());
                        // Success disables the verify-code control and a failure response enables
                        // it again.
                        if (response.isSuccess()) {
                            mRootView.disableVerifyCode();
                        } else {
                            mRootView.enableVerifyCode();
                        }
                    }
                });
    }

    public void bindOperator(String userId, String operator) {
        userModel.addOperation(userId, operator)
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        // A failure response only shows its message; onSuccess runs just when the
                        // server reports success.
                        if (response.isSuccess()) {
                            mRootView.onSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases injected references after base teardown; both models stay set.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
