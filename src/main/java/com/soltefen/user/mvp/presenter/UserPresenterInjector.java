/*
 * Sets the @Inject fields of a UserPresenter from outside the class, one static method per
 * dependency, and the factory invokes them right after constructing the presenter. Each method is
 * a bare assignment with no validation. It works because the fields have package access and this
 * class is in the same package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterInjector {
    public static void injectErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(UserPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(UserPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(UserPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    public static void injectUserModel(UserPresenter instance, UserModel userModel) {
        instance.userModel = userModel;
    }

    public static void injectCommonModel(UserPresenter instance, CommonModel commonModel) {
        instance.commonModel = commonModel;
    }
}
