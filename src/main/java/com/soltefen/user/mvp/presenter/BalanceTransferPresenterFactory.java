/*
 * Produces BalanceTransferPresenter objects for Dagger. The ExchangeContract.View2 is passed to
 * the presenter's constructor. The error handler, application, image loader, app manager, common
 * model and user model are then written into the new presenter through
 * BalanceTransferPresenterInjector. Each get() call creates a new presenter and calls every
 * provider again. This factory sets those fields only after construction, so the presenter's
 * constructor cannot use them.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ExchangeContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceTransferPresenterFactory implements Factory<BalanceTransferPresenter> {
  /**
   * Supplies the ExchangeContract.View2 passed to the presenter's constructor.
   */
  private final Provider<ExchangeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Stores the providers as given without calling them. A provider that would fail only does so
   * once get() runs.
   */
  public BalanceTransferPresenterFactory(Provider<ExchangeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider, Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public BalanceTransferPresenter get() {
    BalanceTransferPresenter instance = new BalanceTransferPresenter(viewProvider.get());
    // The injector calls run in a fixed order. The common model is set before the user model, and
    // only the constructor sees the view.
    BalanceTransferPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BalanceTransferPresenterInjector.injectApplication(instance, applicationProvider.get());
    BalanceTransferPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BalanceTransferPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The CommonModel and UserModel each come from their own provider. Whether get() returns a
    // shared instance depends on how each provider is bound.
    BalanceTransferPresenterInjector.injectCommonModel(instance, commonModelProvider.get());
    BalanceTransferPresenterInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order, with the common model provider before the user
   * model provider. Because every provider type is distinct, swapping arguments does not compile.
   */
  public static BalanceTransferPresenterFactory create(
      Provider<ExchangeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider, Provider<UserModel> userModelProvider) {
    return new BalanceTransferPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider);
  }
}
