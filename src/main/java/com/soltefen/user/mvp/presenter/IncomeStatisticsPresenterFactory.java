/*
 * Builds IncomeStatisticsPresenter objects for Dagger. The presenter's constructor receives the
 * TransferContract.View2. Five more dependencies then follow through
 * IncomeStatisticsPresenterInjector: error handler, application, image loader, app manager and
 * user model. There is no adapter or common model provider here. Each get() call yields a new
 * presenter, and its injected fields are set only after the constructor has run.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.TransferContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IncomeStatisticsPresenterFactory implements Factory<IncomeStatisticsPresenter> {
  /**
   * Supplies the TransferContract.View2 passed to the presenter's constructor.
   */
  private final Provider<TransferContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Keeps the six providers without calling any of them. A provider failure shows up only when
   * get() is called.
   */
  public IncomeStatisticsPresenterFactory(Provider<TransferContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public IncomeStatisticsPresenter get() {
    IncomeStatisticsPresenter instance = new IncomeStatisticsPresenter(viewProvider.get());
    // Each provider is called once per presenter, in this order. Whether presenters share the same
    // instance depends on how that provider is bound.
    IncomeStatisticsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IncomeStatisticsPresenterInjector.injectApplication(instance, applicationProvider.get());
    IncomeStatisticsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IncomeStatisticsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    IncomeStatisticsPresenterInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Same six providers in the same order as the constructor. Their types all differ, so a swapped
   * argument fails to compile.
   */
  public static IncomeStatisticsPresenterFactory create(
      Provider<TransferContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    return new IncomeStatisticsPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider);
  }
}
