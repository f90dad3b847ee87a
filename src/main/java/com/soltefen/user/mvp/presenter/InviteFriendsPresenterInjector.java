/*
 * Assigns the fields of an InviteFriendsPresenter once it has been constructed, one static method
 * per dependency, as called by InviteFriendsPresenterFactory.get(). No argument is checked for
 * null, and each call overwrites any previous value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteFriendsPresenterInjector {
  public static void injectErrorHandler(InviteFriendsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InviteFriendsPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InviteFriendsPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InviteFriendsPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The user model is written to the presenter's userModel field directly, so that field must stay
   * visible from this package.
   */
  public static void injectUserModel(InviteFriendsPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }
}
