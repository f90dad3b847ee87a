/*
 * Drives SMS-code login, code sending, registration and the app version check for a
 * NewLoginContract view. Login chains the model's login request, a handler that stores the
 * returned token in the "share_data" preferences and switches to the user fetch, and a subscriber
 * that caches the user, sets the analytics user id when an app id is configured and notifies the
 * view; any failure removes the token. Code sending and registration only relay the server's
 * message and outcome. When the server reports a newer version, the stored token is removed before
 * the update is shown.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.applog.AppLog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.login.mvp.contract.NewLoginContract;
import com.soltefen.login.mvp.model.LoginModel;

import io.reactivex.ObservableSource;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewLoginPresenter extends BasePresenter<com.jess.arms.mvp.IModel, NewLoginContract.NewLoginView> {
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

    /**
     * Install parameters from ShareTrace; null until onInstall runs.
     */
    private String installParams;

    @Inject
    public NewLoginPresenter(NewLoginContract.NewLoginView view) {
        super(view);
    }

    /**
     * Runs on the owner's ON_CREATE event; an install-trace error is only logged.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initDatas() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                // 分享参数储存到installParams变量中
                installParams = appData.getParamsData();
                Log.i(TAG, "appData=" + appData.toString());
            }

            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Get install trace info error. code=" + code + ",msg="+message);
            }
        });
    }

    /**
     * The server message is shown whether or not sending succeeded, and mobile is passed back to
     * whichever view callback fires.
     */
    public void sendSmsCode(String type, String mobile, String captcha, String event) {
        commonModel.submitInfo(type, mobile,captcha, event).compose(RxUtils.ioMainWithLoading(this.mRootView))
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
     * Logs in with the mobile number and SMS code (type is the login type). The user fetch runs
     * only after the token is saved.
     */
    public void login(String type, String mobile, String smsCode, String captcha, String virtue) {
        // mobile goes in as the account and type as the loginType. The password is null, so
        // Retrofit drops it from the form.
        loginModel.login(mobile, type, null, smsCode, captcha).concatMap(response -> handleLoginResponse(response)).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<UserEntity>) response);
                    }

                    public void handleResult(BaseResponse<UserEntity> response) {
                        // A user fetch that reports failure removes the token that
                        // handleLoginResponse saved a step earlier.
                        if (response.isSuccess()) {
                            UserEntity data = response.getResult();
                            UserCache.getInstance().setUser(data);
                            // The analytics user id is set only when ConfigCache holds a non-empty
                            // app id, and it uses String.valueOf of the user's id.
                            if (!TextUtils.isEmpty(ConfigCache.getInstance().getAppId())) {
                                AppLog.setUserUniqueID(String.valueOf(data.getId()));
                            }
                            mRootView.onLoginSuccess();
                        } else {
                            SPUtils.getInstance("share_data").remove("token");
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    // Also reached when handleLoginResponse throws for a refused login; its server
                    // message is shown.
                    @Override
                    public void onError(Throwable t) {
                        SPUtils.getInstance("share_data").remove("token");
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Throwing here makes concatMap end the chain in onError. The token is written before the
     * user-fetch Observable is returned, so it is stored before that request runs.
     */
    private ObservableSource handleLoginResponse(BaseResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new Exception(response.getMessage());
        }
        SPUtils.getInstance("share_data").put("token", (String) response.getResult());
        return loginModel.getUserCounts();
    }

    /**
     * Registration stores no token and caches no user; success only reaches onRegisterSuccess,
     * after the message is shown.
     */
    public void register(String mobile, String code, String password, String isAgent, String agent, String virtue, String referrer, long levelId) {
        loginModel.register(mobile, code, password, isAgent, agent, virtue, referrer, levelId).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<String>) response);
                    }

                    public void handleResult(BaseResponse<String> response) {
                        mRootView.showMessage(response.getMessage());
                        if (response.isSuccess()) {
                            mRootView.onRegisterSuccess();
                        }
                    }
                });
    }

    /**
     * Clears the analytics id that login may set, the cached user and the stored token, without
     * sending any request.
     */
    public void logout() {
        AppLog.setUserUniqueID(null);
        UserCache.getInstance().clearUser();
        SPUtils.getInstance("share_data").remove("token");
    }

    /**
     * Compares the installed version code with the server's. For example, installed 12 against
     * server 13 removes the stored token and shows the update, while 13 against 13 does nothing. A
     * failed response is ignored.
     */
    public void checkAppVersion() {
        // Uses ioMainWithLifecycle, not the ioMainWithLoading that the other calls use.
        commonModel.fetchContent().compose(RxUtils.ioMainWithLifecycle(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<VersionInfo>) response);
                    }

                    public void handleResult(BaseResponse<VersionInfo> response) {
                        if (response.isSuccess()) {
                            VersionInfo data = response.getResult();
                            int versionCode = AppUtils.getAppVersionCode();
                            if (versionCode < data.getVersionCode()) {
                                SPUtils.getInstance("share_data").remove("token");
                                mRootView.showUpdate(data);
                            }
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
