/*
 * Assigns each injected field of SplashAdPresenter directly. The fields are package-private, so
 * these same-package static setters can reach them. Each method writes one field and checks
 * nothing.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenter_MembersInjector {
  public static void injectErrorHandler(SplashAdPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(SplashAdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(SplashAdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(SplashAdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectModel(SplashAdPresenter instance, CommonModel model) {
    instance.mModel = model;
  }
}
