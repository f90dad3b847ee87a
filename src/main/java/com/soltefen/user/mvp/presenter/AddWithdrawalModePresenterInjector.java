/*
 * Sets each dependency of an AddWithdrawalModePresenter after the presenter has been constructed,
 * with one static method per field. Each method writes its argument straight into the matching
 * presenter field. None of them checks for null or depends on the others, so they can run in any
 * order.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddWithdrawalModePresenterInjector {
  public static void injectErrorHandler(AddWithdrawalModePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddWithdrawalModePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddWithdrawalModePresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddWithdrawalModePresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * CommonModel and UserModel are set by two separate methods. A caller that skips either one
   * leaves that field untouched by this class, and calling a method twice replaces the earlier
   * value.
   */
  public static void injectCommonModel(AddWithdrawalModePresenter instance,
      CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  public static void injectUserModel(AddWithdrawalModePresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
