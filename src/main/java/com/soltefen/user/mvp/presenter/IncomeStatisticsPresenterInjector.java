/*
 * Writes dependencies into the fields of an IncomeStatisticsPresenter after construction, with one
 * static method per field, as called by IncomeStatisticsPresenterFactory.get(). Arguments are
 * assigned without any check, so a null is stored as given, and a second call replaces the first
 * value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IncomeStatisticsPresenterInjector {
  public static void injectErrorHandler(IncomeStatisticsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(IncomeStatisticsPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(IncomeStatisticsPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(IncomeStatisticsPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The user model is the last of the five dependencies that IncomeStatisticsPresenterFactory sets
   * through this class.
   */
  public static void injectUserModel(IncomeStatisticsPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
