/*
 * Drives password login and third-party login for a LoginContract view. Each login is a chain: the
 * model's login request, then a handler that stores the returned token in the "share_data"
 * preferences and switches to the user fetch, then a subscriber that caches the UserEntity and
 * tells the view. Any failure along the way, whether a refused login turned into an exception or a
 * request error, removes the stored token and shows the message. On creation it also asks
 * ShareTrace for install parameters. logout clears the token and cached user along with the
 * analytics user id.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.applog.AppLog;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.LoginModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.UserEntity;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.armscomponent.commonsdk.utils.UserCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<com.jess.arms.mvp.IModel, LoginContract.LoginView> {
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
     * Install parameters from ShareTrace; null until the install-trace listener's onInstall runs.
     */
    private String installParams;
    /**
     * Status of the last accepted third-party login, 1 or 2. handleThirdLoginResponse writes it
     * before the user fetch, and it is read once that fetch returns; starts at 0.
     */
    private int loginStatus = 0;// 第三方登录返回的状态

    @Inject
    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
        ARouter.getInstance().inject(this);
    }

    /**
     * Runs on the owner's ON_CREATE event; results arrive only through the listener, and an error
     * is just logged, leaving installParams as it was.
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
     * Password login sent with an empty loginType. The token is stored before the user fetch runs,
     * so each failure branch below removes it again.
     */
    public void login(String account, String password, String verifyCode, String captcha) {
        loginModel.login(account, "", password, verifyCode, captcha).concatMap(response -> handleLoginResponse(response)).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<UserEntity>) response);
                    }

                    public void handleResult(BaseResponse<UserEntity> response) {
                        // The user fetch can itself report failure; in that case the token saved
                        // by handleLoginResponse is removed and the server message shown.
                        if (response.isSuccess()) {
                            UserEntity data = response.getResult();
                            UserCache.getInstance().setUser(data);
                            LoginPresenter.this.mRootView.onLoginSuccess();
                        } else {
                            SPUtils.getInstance("share_data").remove("token");
                            LoginPresenter.this.mRootView.showMessage(response.getMessage());
                        }
                    }

                    // Reached for request errors and for the exception handleLoginResponse throws
                    // on a refused login, whose message is then shown.
                    @Override
                    public void onError(Throwable t) {
                        SPUtils.getInstance("share_data").remove("token");
                        LoginPresenter.this.mRootView.showMessage(t.getMessage());
                    }
                });
    }

    /**
     * Turns a refused login into an exception so that concatMap ends the chain in onError. On
     * success the token is written first, and the user-fetch Observable is returned in place of
     * the login response.
     */
    private ObservableSource handleLoginResponse(BaseResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new Exception(response.getMessage());
        }
        SPUtils.getInstance("share_data").put("token", (String) response.getResult());
        return loginModel.getUserCounts();
    }

    /**
     * type chooses the endpoint: "app_weixin" calls loginWeixin and "app_alipay" calls
     * loginAlipay.
     */
    public void loginThirdParty(String parendId, String type, String code) {
        Observable observable = null;
        if ("app_weixin".equals(type)) {
            observable = loginModel.loginWeixin(parendId, code);
        } else if ("app_alipay".equals(type)) {
            observable = loginModel.loginAlipay(parendId, code);
        }

        observable.concatMap((Function<BaseResponse, ObservableSource>) response -> handleThirdLoginResponse(response)).compose(RxUtils.ioMainWithLoading(this.mRootView))
                .subscribe(new ErrorHandleSubscriber(this.errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        handleResult((BaseResponse<UserEntity>) response);
                    }

                    public void handleResult(BaseResponse<UserEntity> response) {
                        if (response.isSuccess()) {
                            UserEntity data = response.getResult();
                            UserCache.getInstance().setUser(data);
                            // Example: a third-party status of 2 reaches onLoginSuccess, and
                            // status 1 reaches onBindRequired; in both cases the user is cached
                            // and the token kept.
                            if (loginStatus == 2) {
                                mRootView.onLoginSuccess();
                            } else {
                                mRootView.onBindRequired();
                            }
                        } else {
                            SPUtils.getInstance("share_data").remove("token");
                            mRootView.showMessage(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        SPUtils.getInstance("share_data").remove("token");
                        mRootView.showMessage(t.getMessage());
                    }
                });
    }

    private ObservableSource handleThirdLoginResponse(BaseResponse response) throws Exception {
        // Statuses 1 and 2 are both accepted and store the token. Any other status, such as 0,
        // throws the server message, so the subscriber's onError removes the token.
        if (response.getStatus() == 2 || response.getStatus() == 1) {
            loginStatus = response.getStatus();
            SPUtils.getInstance("share_data").put("token", (String) response.getResult());
            return loginModel.getUserCounts();
        }
        throw new Exception(response.getMessage());
    }

    /**
     * Local sign-out only: no request is sent; the analytics id, the cached user and the stored
     * token are cleared.
     */
    public void logout() {
        AppLog.setUserUniqueID(null);
        UserCache.getInstance().clearUser();
        SPUtils.getInstance("share_data").remove("token");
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
