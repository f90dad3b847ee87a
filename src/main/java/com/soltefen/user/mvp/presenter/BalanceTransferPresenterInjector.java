/*
 * Fills in the fields of an already constructed BalanceTransferPresenter, one static method per
 * dependency, as called by BalanceTransferPresenterFactory.get(). Every method is a plain field
 * assignment with no null check. Methods can be called in any order, and a repeated call replaces
 * the previous value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceTransferPresenterInjector {
  public static void injectErrorHandler(BalanceTransferPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BalanceTransferPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BalanceTransferPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BalanceTransferPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Writes into the presenter's commonModel field directly, so that field must stay visible from
   * this package.
   */
  public static void injectCommonModel(BalanceTransferPresenter instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  public static void injectUserModel(BalanceTransferPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
