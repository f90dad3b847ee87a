/*
 * Static setters that fill AdRewardVideoPresenter's injected fields from outside the class. This
 * works because those fields are package-private and this class shares the presenter's package.
 * Each call overwrites the field with the given value, null included.
 * AdRewardVideoPresenterFactory calls all five right after construction.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.model.TaskModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdRewardVideoPresenterMembersInjector {

  public static void injectRxErrorHandler(AdRewardVideoPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(AdRewardVideoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AdRewardVideoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AdRewardVideoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectTaskModel(AdRewardVideoPresenter instance, TaskModel taskModel) {
    instance.taskModel = taskModel;
  }
}
