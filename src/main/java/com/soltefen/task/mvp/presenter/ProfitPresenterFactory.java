/*
 * Creates ProfitPresenter instances from five providers: one for the view given to the
 * constructor, and four for the fields filled afterwards through ProfitPresenterInjector. Every
 * get call builds a new presenter; nothing is cached here.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.ExchangeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfitPresenterFactory implements Factory<ProfitPresenter> {
  private final Provider<ExchangeContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only; each is queried once per newInstance call.
   */
  public ProfitPresenterFactory(Provider<ExchangeContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ProfitPresenter get() {
    return newInstance();
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static ProfitPresenterFactory create(
      Provider<ExchangeContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ProfitPresenterFactory(rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The presenter is built with the view first, then receives its error handler, application,
   * image loader and app manager in that order. Until the last call returns, those fields may be
   * null, so the presenter must not be used before this method finishes.
   */
  public ProfitPresenter newInstance() {
    ProfitPresenter presenter = new ProfitPresenter(rootViewProvider.get());
    ProfitPresenterInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    ProfitPresenterInjector.injectApplication(presenter, applicationProvider.get());
    ProfitPresenterInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ProfitPresenterInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }
}
