/*
 * Shows balance data and performs transfers for ExchangeContract.View2 through UserModel.
 * fetchBalance, also reached through reload, loads the BalanceInfo shown by showExchangeData.
 * transferBalance chains two requests: checkTransfer runs first, and requestTransfer either turns
 * a failed check into an error carrying its message or starts the transfer, whose reply alone
 * reaches onNext. A successful transfer hides the loading state and reloads the balance so the
 * view shows updated figures; verifyTransfer runs the check request on its own.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ExchangeContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.BalanceInfo;

import io.reactivex.ObservableSource;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BalanceTransferPresenter extends BasePresenter<IModel, ExchangeContract.View2> {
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
    public BalanceTransferPresenter(ExchangeContract.View2 rootView) {
        super(rootView);
    }

    /**
     * Called after a successful transfer; it refetches the same data as fetchBalance.
     */
    public void reload() {
        fetchBalance();
    }

    public void fetchBalance() {
        userModel.getInitData()
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse((BaseResponse<BalanceInfo>) response);
                    }

                    public void handleResponse(BaseResponse<BalanceInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showExchangeData(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void transferBalance(String userId, int coins, String payPassword, String code, String touid,
                                String reason, String authKey) {
        userModel.checkTransfer(payPassword, code)
                .concatMap(response -> requestTransfer(userId, coins, payPassword, code, touid, reason, authKey, response))
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        // The message is shown for every transfer reply; only success hides
                        // loading and refreshes the balance.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.hideLoading();
                            reload();
                        }
                    }

                    // Overrides the default handler, so errors including a failed check show their
                    // message here and the loading indicator is hidden.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showMessage(t.getMessage());
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Throwing here ends the chain with onError, which shows the check's message, and no transfer
     * request is sent.
     */
    private ObservableSource requestTransfer(String userId, int coins, String payPassword, String code, String touid, String reason, String authKey, BaseResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new Exception(response.getMessage());
        }
        return userModel.transfer(userId, coins, payPassword, code, touid, reason, authKey);
    }

    public void verifyTransfer(String authKey, String userId) {
        // Passes authKey and userId as checkTransfer's two arguments; the reply's message is
        // always shown and loading is hidden only on success.
        userModel.checkTransfer(authKey, userId)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected framework references after base cleanup; commonModel and userModel
        // stay set.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
