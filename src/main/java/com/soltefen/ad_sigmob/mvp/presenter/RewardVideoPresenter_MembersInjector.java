/*
 * Assigns each injected field of RewardVideoPresenter directly. The fields are package-private, so
 * these static setters in the same package can reach them. Each method sets exactly one field and
 * checks nothing.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardVideoPresenter_MembersInjector {
  public static void injectErrorHandler(RewardVideoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(RewardVideoPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(RewardVideoPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(RewardVideoPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * Fills mModel, which requestAdvert calls.
   */
  public static void injectModel(RewardVideoPresenter instance, AdCsjModel model) {
    instance.mModel = model;
  }
}
