/*
 * Static setters that store each dependency into a WithdrawalRecordPresenter's package-visible
 * fields; the factory calls them once, directly after constructing the presenter. They assign
 * without checks, so a null argument leaves the field null. The paging fields set by the
 * constructor are not touched.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawalRecordPresenterInjector {
    public static void injectErrorHandler(WithdrawalRecordPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(WithdrawalRecordPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(WithdrawalRecordPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(WithdrawalRecordPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectUserModel(WithdrawalRecordPresenter instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    /**
     * Writes the field named adapter, which loadData uses to replace or extend the shown records.
     */
    public static void injectAdapter(WithdrawalRecordPresenter instance, WithdrawaRecordAdapter adapter) {
        instance.adapter = adapter;
    }
}
