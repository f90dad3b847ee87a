/*
 * Builds SplashPresenter objects on demand from seven providers. The view goes to the constructor,
 * and the other six values are set on the presenter's fields afterwards through
 * SplashPresenter_MembersInjector.
 */
package com.meta.games.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.model.MainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Provider of the view handed to the SplashPresenter constructor; the other six providers feed
   * field injection.
   */
  private final Provider<SplashContract.View2> view;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  private final Provider<MainModel> mainModelProvider;

  public SplashPresenter_Factory(Provider<SplashContract.View2> view,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider, Provider<MainModel> mainModelProvider) {
    this.view = view;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public SplashPresenter get() {
    // Order matters: the constructor runs before any field is assigned. Inside it, errorHandler,
    // commonModel, mainModel and the rest are still null, and only the view is ready.
    SplashPresenter instance = new SplashPresenter(view.get());
    SplashPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    SplashPresenter_MembersInjector.injectCommonModel(instance, commonModelProvider.get());
    // mainModel is set last, after commonModel, so both models are present once get returns.
    SplashPresenter_MembersInjector.injectMainModel(instance, mainModelProvider.get());
    // Every get returns a new presenter and reads each provider exactly once.
    return instance;
  }

  public static SplashPresenter_Factory create(Provider<SplashContract.View2> view,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider, Provider<MainModel> mainModelProvider) {
    // Static creation helper that passes the seven providers on unchanged, in the constructor's
    // argument order.
    return new SplashPresenter_Factory(view, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, mainModelProvider);
  }
}
