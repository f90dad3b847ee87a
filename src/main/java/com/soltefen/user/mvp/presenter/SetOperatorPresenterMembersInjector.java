/*
 * Holds one static setter per injected field of SetOperatorPresenter. Each setter assigns its
 * argument directly, and SetOperatorPresenterFactory calls all six right after the constructor.
 * Writing into the fields from here only compiles because they are visible inside the package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetOperatorPresenterMembersInjector {
  public static void injectRxErrorHandler(SetOperatorPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SetOperatorPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SetOperatorPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SetOperatorPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * CommonModel goes into commonModel with no checks. Calling a setter a second time overwrites
   * the earlier value.
   */
  public static void injectCommonModel(SetOperatorPresenter instance, CommonModel commonModel) {
    instance.commonModel = commonModel;
  }

  public static void injectUserModel(SetOperatorPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
