/*
 * Drives a withdrawal screen: it loads the withdrawal setup for one account, removes a payout
 * account, submits a withdrawal and sends an account update through realName, all via UserModel,
 * passing each server reply to ProfileContract.View2. Every request goes through
 * RxUtils.ioMainWithLoading with the view and an ErrorHandleSubscriber, whose onNext forwards to a
 * local handleResponse that checks isSuccess. The account number is the only state of its own;
 * setAccountNo stores it and loads at once, so loadAccount depends on setAccountNo having run
 * first. Successful removals and updates tell the view onAccountChanged, and a successful
 * withdrawal may also be reported to WhalerGameHelper.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.applog.game.WhalerGameHelper;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.user.mvp.contract.ProfileContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.WithdrawInfo;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AccountWithdrawalPresenter extends BasePresenter<IModel, ProfileContract.View2> {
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
    /**
     * Account number used by loadAccount; it stays null until setAccountNo is called.
     */
    private String accountNo;

    @Inject
    public AccountWithdrawalPresenter(ProfileContract.View2 rootView) {
        super(rootView);
    }

    /**
     * The value is stored before loading so the request in loadAccount sees it, and each call
     * starts a fresh request even if the number is unchanged.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        loadAccount();
    }

    public void loadAccount() {
        // On success the WithdrawInfo result goes to showData; otherwise only the server message
        // is shown. Request errors go to onError, which errorHandler handles, and never reach
        // onNext.
        userModel.getInitialWithdraw(accountNo)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The cast only narrows the raw response's generic type and performs no
                        // runtime check on the result.
                        handleResponse((BaseResponse<WithdrawInfo>) response);
                    }

                    public void handleResponse(BaseResponse<WithdrawInfo> response) {
                        if (response.isSuccess()) {
                            mRootView.showData(response.getResult());
                        } else {
                            mRootView.showMessage(response.getMessage());
                        }
                    }
                });
    }

    public void removeAccount(long id) {
        userModel.deletePayAccount(id)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        // The server message is shown whether or not removal succeeded; only
                        // success makes the view refresh through onAccountChanged.
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onAccountChanged();
                        }
                    }
                });
    }

    public void submitWithdrawal(long account, int gold, String uid, String payPassword, String code) {
        userModel.withdraw(account, gold, uid, payPassword, code)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        // The message is shown first for every reply, then status 2 takes
                        // precedence: the view gets showError and the success branch is skipped
                        // even if isSuccess would also be true.
                        mRootView.showMessage(response.getMessage());
                        if (response.getStatus() == 2) {
                            mRootView.showError();
                            return;
                        }
                        if (response.isSuccess()) {
                            mRootView.onWithdrawalSubmitted();
                            // Coin spending is reported only when ConfigCache holds a non-empty
                            // app id; gold is the amount passed to submitWithdrawal, captured by
                            // the inner class.
                            if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                                //收集金币消耗数据
                                WhalerGameHelper.costCoins("金币", "购买道具", gold, null);
                            }
                        }
                    }
                });
    }

    public void updateAccount(long account, String userId, String type) {
        // Passes account, userId and type unchanged to realName.
        userModel.realName(account, userId, type)
                .compose(RxUtils.ioMainWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    // The message always reaches the view; on success the view is also told the
                    // account changed.
                    public void handleResponse(BaseResponse response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onAccountChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are released after the base class has cleaned up, so nothing may
        // use them once the presenter is destroyed.
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
