/*
 * Sets MainPresenter's injected fields one at a time by direct assignment. Assigning them from
 * this class requires those fields to be non-private.
 */
package com.meta.games.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector {
  /**
   * Each helper writes its argument as given, with no null check, and overwrites any earlier
   * value. MainPresenter_Factory calls all five right after construction.
   */
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectCommonModel(MainPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
