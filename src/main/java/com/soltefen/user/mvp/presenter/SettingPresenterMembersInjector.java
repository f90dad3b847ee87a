/*
 * Static methods that each put one dependency into a field of a SettingPresenter.
 * SettingPresenterFactory calls all six in turn once the presenter is built. The fields must be
 * reachable from this class in the same package, so they cannot be private.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterMembersInjector {
  public static void injectRxErrorHandler(SettingPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SettingPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SettingPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SettingPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(SettingPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * Plain assignment into commonModel. A null argument is stored unchanged, and a repeat call
   * replaces the previous value.
   */
  public static void injectCommonModel(SettingPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }
}
