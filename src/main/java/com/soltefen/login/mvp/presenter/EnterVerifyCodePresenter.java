/*
 * Activity-scoped presenter with no operations of its own. It only receives injected framework
 * helpers and, once destroyed, drops its references to them after the base class cleanup.
 */
package com.soltefen.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Typed on the base IModel and IView, so no contract interface ties it to a particular view.
 */
@ActivityScope
public class EnterVerifyCodePresenter extends BasePresenter<com.jess.arms.mvp.IModel, IView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
