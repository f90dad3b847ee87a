/*
 * Writes dependencies into a RankListPresenter's fields after construction, one static method per
 * field, as called by RankListPresenterFactory.get(). Each method is a bare assignment, so a null
 * argument is stored as is and a later call replaces the earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankListPresenterInjector {
  public static void injectErrorHandler(RankListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RankListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RankListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RankListPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(RankListPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The method is named injectAdapter, but it fills the field rankListAdapter. Renaming that field
   * on the presenter requires changing this line.
   */
  public static void injectAdapter(RankListPresenter instance, RankListAdapter adapter) {
    instance.rankListAdapter = adapter;
  }
}
