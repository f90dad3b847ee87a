/*
 * Builds MainPresenter objects on demand from six providers. The view goes to the constructor, and
 * the other five values are set on the presenter's fields afterwards through
 * MainPresenter_MembersInjector.
 */
package com.meta.games.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.meta.games.mvp.contract.MainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Provider of the view handed to the MainPresenter constructor; the other providers feed field
   * injection.
   */
  private final Provider<MainContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  public MainPresenter_Factory(Provider<MainContract.View2> view,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public MainPresenter get() {
    // Order matters: the constructor runs before any field is set. Inside it only the view is
    // ready, while errorHandler, commonModel and the other fields are still null.
    MainPresenter instance = new MainPresenter(view.get());
    MainPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MainPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    // Every get returns a new presenter and reads each provider exactly once.
    return instance;
  }

  public static MainPresenter_Factory create(Provider<MainContract.View2> view,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    // Static creation helper that passes the providers on unchanged, in the constructor's argument
    // order.
    return new MainPresenter_Factory(view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider);
  }
}
