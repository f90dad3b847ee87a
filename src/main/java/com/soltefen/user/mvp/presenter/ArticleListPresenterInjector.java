/*
 * Writes dependencies into the fields of an ArticleListPresenter after it has been constructed,
 * one static method per field; ArticleListPresenterFactory.get() calls them. Each method assigns
 * its argument without any check, so a null is stored as given and a repeated call replaces the
 * earlier value.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleListPresenterInjector {
  public static void injectErrorHandler(ArticleListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ArticleListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ArticleListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ArticleListPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectUserModel(ArticleListPresenter instance, UserModel userModel) {
    instance.userModel = userModel;
  }

  /**
   * The parameter is named adapter, but the field it fills is articleAdapter. Renaming that field
   * on the presenter means editing this line as well.
   */
  public static void injectAdapter(ArticleListPresenter instance, ArticleListAdapter adapter) {
    instance.articleAdapter = adapter;
  }
}
