/*
 * Fragment-scoped presenter bound to ExchangeContract.View2 that holds the injected error handler,
 * application, image loader and app manager, and sends no requests of its own. These helpers are
 * filled after construction and set to null in onDestroy after the base teardown, so nothing may
 * use them once the presenter is destroyed.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.soltefen.task.mvp.contract.ExchangeContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * 1、将{@link ExchangeContract.View2} 传入{@link BasePresenter}的泛型参数中
 * 2、{@link FragmentScope} 用于声明Dagger 注入的范围,方便统一管理
 * ================================================
 */
@FragmentScope
public class ProfitPresenter extends BasePresenter<IModel, ExchangeContract.View2> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ProfitPresenter(ExchangeContract.View2 rootView) {
        super(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
