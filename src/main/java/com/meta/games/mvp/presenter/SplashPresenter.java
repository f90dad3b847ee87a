/*
 * Drives the splash screen's startup checks. checkVersion fetches version info. A newer server
 * version clears the saved token and shows an update, an equal or older one moves on to getConfig,
 * and a failed response shows an error. getConfig fetches the app configuration, stores it in
 * ConfigCache and passes it to the view. It shows an error instead on a failed response or a
 * stream error. Injected fields are set after construction and some are cleared in onDestroy.
 */
package com.meta.games.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.model.MainModel;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<IModel, SplashContract.View2> {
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
    MainModel mainModel;

    @Inject
    public SplashPresenter(SplashContract.View2 view) {
        super(view);
    }

    /**
     * 请求版本更新
     */
    public void checkVersion() {
        // This chain uses ioMainWithLifecycle bound to the view and has no onError override.
        // Request errors therefore reach only the injected error handler, and showError is not
        // called for them.
        commonModel.fetchContent()
                .compose(RxUtils.ioMainWithLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionInfo> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResponse<VersionInfo> response) {
                        if (response.isSuccess()) {
                            VersionInfo versionInfo = response.getResult();
                            // Strictly newer only: installed 5 against server 6 clears the token
                            // and shows the update, while 6 against 6 goes on to getConfig.
                            // Configuration therefore loads only when no update is offered.
                            if (AppUtils.getAppVersionCode() < versionInfo.getVersionCode()) {
                                SPUtils.getInstance("share_data").remove("token");
                                mRootView.showUpdate(versionInfo);
                            } else {
                                getConfig();
                            }
                        } else {
                            mRootView.showError();
                        }
                    }
                });
    }

    /**
     * 获得系统配置
     */
    public void getConfig() {
        commonModel.fetchByDeviceId()
                .compose(RxUtils.ioToIo())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppConfigInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppConfigInfo> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResponse<AppConfigInfo> response) {
                        if (response.isSuccess()) {
                            AppConfigInfo configInfo = response.getResult();
                            // The config is cached before the view sees it, so anything reached
                            // from showConfig can already read it from ConfigCache.
                            ConfigCache.getInstance().setConfig(configInfo);
                            mRootView.showConfig(configInfo);
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first lets the error handler process the failure; the view
                        // is told afterwards.
                        super.onError(e);
                        mRootView.showError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After base cleanup, four injected references are cleared while commonModel and mainModel
        // are kept. Neither request method may run after this, since both pass errorHandler to
        // their subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
