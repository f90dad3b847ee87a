/*
 * Sets each dependency of a ChangePasswordPresenter by direct field assignment after construction,
 * as called by ChangePasswordPresenterFactory.get(). No method checks its argument, so a null is
 * stored as given. The methods are independent of each other, and a repeated call overwrites the
 * earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterInjector {
  public static void injectErrorHandler(ChangePasswordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ChangePasswordPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ChangePasswordPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ChangePasswordPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(ChangePasswordPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * Assigns to the presenter's commonModel field, so that field must remain visible from this
   * package.
   */
  public static void injectCommonModel(ChangePasswordPresenter instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
