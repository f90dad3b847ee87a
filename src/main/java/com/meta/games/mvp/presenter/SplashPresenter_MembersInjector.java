/*
 * Sets SplashPresenter's injected fields one at a time by direct assignment. Assigning them from
 * this class requires those fields to be non-private.
 */
package com.meta.games.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.meta.games.mvp.model.MainModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_MembersInjector {
  /**
   * Each helper writes its argument as given, with no null check, and overwrites any earlier
   * value. SplashPresenter_Factory calls all six right after the constructor.
   */
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SplashPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplashPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectCommonModel(SplashPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  /**
   * Sets the MainModel field, which SplashPresenter_Factory injects alongside commonModel.
   */
  public static void injectMainModel(SplashPresenter instance, MainModel mainModel) {
    instance.mainModel = mainModel;
  }
}
