/*
 * Builds SplashAdPresenter instances for Dagger. provideInstance creates the presenter from the
 * view provider, then fills the error handler, application, image loader, app manager and
 * CommonModel fields through SplashAdPresenter_MembersInjector. Those fields are therefore unset
 * while the constructor runs. Each get call returns a new presenter.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_sigmob.mvp.contract.SplashAdContract;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashAdPresenter_Factory implements Factory<SplashAdPresenter> {
  private final Provider<SplashAdContract.View2> contractViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  public SplashAdPresenter_Factory(Provider<SplashAdContract.View2> contractViewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider,
                                   Provider<CommonModel> commonModelProvider) {
    this.contractViewProvider = contractViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public SplashAdPresenter get() {
    return provideInstance();
  }

  public SplashAdPresenter provideInstance() {
    // The view is needed first because it is the only constructor argument.
    SplashAdPresenter presenter = new SplashAdPresenter(contractViewProvider.get());
    SplashAdPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SplashAdPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    SplashAdPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    SplashAdPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // The model is injected last, after the framework collaborators.
    SplashAdPresenter_MembersInjector.injectModel(presenter, commonModelProvider.get());
    return presenter;
  }

  public static SplashAdPresenter_Factory create(
      Provider<SplashAdContract.View2> contractViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new SplashAdPresenter_Factory(contractViewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider);
  }
}
