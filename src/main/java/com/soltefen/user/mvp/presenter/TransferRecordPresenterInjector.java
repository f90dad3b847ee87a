/*
 * Static setters that place each dependency into a TransferRecordPresenter's package-visible
 * fields; the factory uses them after the presenter is constructed. Every method is a plain
 * assignment without checks, so a null argument leaves the field null.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransferRecordPresenterInjector {
    public static void injectErrorHandler(TransferRecordPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(TransferRecordPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(TransferRecordPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(TransferRecordPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectUserModel(TransferRecordPresenter instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    /**
     * The parameter name differs from the others, but the value is stored in the presenter's
     * transferRecordAdapter field.
     */
    public static void injectAdapter(TransferRecordPresenter instance, TransferRecordAdapter transferRecordAdapter) {
        instance.transferRecordAdapter = transferRecordAdapter;
    }
}
