/*
 * Presenter for the splash-ad screen that only holds injected collaborators. The view comes
 * through the constructor; the rest, including a CommonModel, come through fields. It sends no
 * requests of its own.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.ad_sigmob.mvp.contract.SplashAdContract;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SplashAdPresenter extends BasePresenter<IModel, SplashAdContract.View2> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public SplashAdPresenter(SplashAdContract.View2 contractView) {
        super(contractView);
    }

    @Inject
    CommonModel mModel;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after the base teardown has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
