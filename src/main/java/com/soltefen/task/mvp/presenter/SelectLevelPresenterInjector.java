/*
 * Assigns dependencies directly onto a SelectLevelPresenter's fields, one static method each.
 * SelectLevelPresenterFactory calls all four right after constructing the presenter. Because each
 * method only assigns, calling it again replaces the earlier value.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectLevelPresenterInjector {
    public static void injectErrorHandler(SelectLevelPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(SelectLevelPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SelectLevelPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SelectLevelPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }
}
