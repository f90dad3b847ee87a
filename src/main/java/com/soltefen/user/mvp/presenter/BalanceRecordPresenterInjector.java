/*
 * Assigns each dependency of a BalanceRecordPresenter to its field once the presenter exists;
 * BalanceRecordPresenterFactory.get() calls these methods. The methods do not validate their
 * input. A null argument is stored as it is, and calling a method again overwrites the previous
 * value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceRecordPresenterInjector {
  public static void injectErrorHandler(BalanceRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BalanceRecordPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BalanceRecordPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BalanceRecordPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(BalanceRecordPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * This method is named injectAdapter, but the field it fills is balanceAdapter. Renaming that
   * presenter field requires changing this line.
   */
  public static void injectAdapter(BalanceRecordPresenter instance, BalanceRecordAdapter adapter) {
    instance.balanceAdapter = adapter;
  }
}
