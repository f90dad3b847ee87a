/*
 * Static setters, each writing one dependency straight into a field of a RewardRecordPresenter.
 * RewardRecordPresenterFactory calls all six just after it builds the presenter. Because the
 * fields are written directly from another class in the same package, they cannot be private.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardRecordPresenterMembersInjector {
  public static void injectRxErrorHandler(RewardRecordPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RewardRecordPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RewardRecordPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RewardRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(RewardRecordPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The adapter is stored in the field rewardRecordAdapter. Nothing checks the value, so a null
   * argument is stored as it is.
   */
  public static void injectAdapter(RewardRecordPresenter instance,
      RewardRecordAdapter adapter) {
    instance.rewardRecordAdapter = adapter;
  }
}
