/*
 * Assigns AccountWithdrawalPresenter's dependency fields from outside the class, one static method
 * per field, and the factory calls them right after construction. Each method writes its argument
 * as given, with no null check, and relies on the target field being reachable from this package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountWithdrawalPresenterInjector {
    public static void injectErrorHandler(AccountWithdrawalPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(AccountWithdrawalPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AccountWithdrawalPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AccountWithdrawalPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectUserModel(AccountWithdrawalPresenter instance, UserModel userModel) {
        instance.userModel = userModel;
    }
}
