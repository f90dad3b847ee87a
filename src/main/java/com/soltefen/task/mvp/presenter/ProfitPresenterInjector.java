/*
 * Copies each framework dependency straight into a ProfitPresenter field, one static setter per
 * dependency. The setters only assign, so the presenter's fields must be visible from this
 * package. A caller must invoke every setter it needs after constructing the presenter, and
 * calling one again replaces the earlier value.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfitPresenterInjector {
    public static void injectErrorHandler(ProfitPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(ProfitPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ProfitPresenter instance, com.jess.arms.http.imageloader.ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ProfitPresenter instance, com.jess.arms.integration.AppManager appManager) {
        instance.appManager = appManager;
    }
}
