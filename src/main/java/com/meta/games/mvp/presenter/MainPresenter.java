/*
 * Checks for a newer app version from the main screen. checkVersion asks CommonModel for version
 * info through an error-handling subscriber. When the server's version code is above the installed
 * one, the saved token is cleared and the view is told to show the update. The constructor wraps
 * the view in RxPermissions, so the view must be a FragmentActivity. Fields are set by injection
 * after construction and onDestroy clears several of them, so checkVersion belongs between those
 * two points.
 */
package com.meta.games.mvp.presenter;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.meta.games.mvp.contract.MainContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.armscomponent.commonsdk.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<IModel, MainContract.View2> {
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
    /**
     * Permission requester bound to the view's activity, created once in the constructor.
     */
    private RxPermissions rxPermissions;


    /**
     * Storage, fine location, Wi-Fi state and phone state permissions, grouped in one array.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE};

    @Inject
    public MainPresenter(MainContract.View2 view) {
        super(view);
        // mRootView must be a FragmentActivity, or this cast throws while the presenter is being built.
        rxPermissions = new RxPermissions((FragmentActivity) mRootView);
    }

    /**
     * 版本升级
     */
    public void checkVersion() {
        // The request runs on IO with results on the main thread, tied to mRootView's lifecycle.
        commonModel.fetchContent()
                .compose(RxUtils.ioMainWithLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionInfo>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<VersionInfo> data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseResponse<VersionInfo> response) {
                        // A failed response does nothing here. Request errors go to the injected
                        // error handler through the subscriber.
                        if (response.isSuccess()) {
                            VersionInfo versionInfo = response.getResult();
                            // An update is shown only when the server is strictly newer. Installed
                            // 5 against server 6 clears the token and shows the update, while 6
                            // against 6, or 7 against 6, does nothing.
                            if (AppUtils.getAppVersionCode() < versionInfo.getVersionCode()) {
                                SPUtils.getInstance("share_data").remove("token");
                                mRootView.showUpdate(versionInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are dropped. checkVersion must not
        // be called after this, because it hands errorHandler to the subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
