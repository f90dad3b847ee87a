/*
 * Static setters that each assign one dependency to a field of a SubordinateListPresenter.
 * SubordinateListPresenterFactory calls all six straight after the constructor. Writing the fields
 * directly depends on them being accessible within the shared package.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubordinateListPresenterMembersInjector {
  public static void injectRxErrorHandler(SubordinateListPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SubordinateListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SubordinateListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SubordinateListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(SubordinateListPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The adapter ends up in the field subordinateListAdapter. The value is not checked, so null is
   * stored as given, and a later call overwrites it.
   */
  public static void injectAdapter(SubordinateListPresenter instance,
      SubordinateListAdapter adapter) {
    instance.subordinateListAdapter = adapter;
  }
}
