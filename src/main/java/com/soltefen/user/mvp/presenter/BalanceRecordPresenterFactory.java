/*
 * Creates BalanceRecordPresenter objects for Dagger. It holds one provider per dependency and
 * builds a new presenter on each get() call. The RewardContract.View2 goes in through the
 * constructor. The error handler, application, image loader, app manager, user model and adapter
 * are then set one by one through BalanceRecordPresenterInjector. Because these are set after
 * construction, they are not yet assigned by this factory while the presenter's constructor runs.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.RewardContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.BalanceRecordAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BalanceRecordPresenterFactory implements Factory<BalanceRecordPresenter> {
  /**
   * Supplies the RewardContract.View2 passed to the presenter's constructor.
   */
  private final Provider<RewardContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<BalanceRecordAdapter> adapterProvider;

  /**
   * Only keeps the seven providers; no provider is called until get() runs.
   */
  public BalanceRecordPresenterFactory(Provider<RewardContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<BalanceRecordAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public BalanceRecordPresenter get() {
    BalanceRecordPresenter instance = new BalanceRecordPresenter(viewProvider.get());
    // Each provider is asked for a value once per built presenter, in the order written here.
    // Whether the values are shared between presenters depends on each provider's binding.
    BalanceRecordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BalanceRecordPresenterInjector.injectApplication(instance, applicationProvider.get());
    BalanceRecordPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BalanceRecordPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    BalanceRecordPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // The BalanceRecordAdapter ends up in the presenter's balanceAdapter field, as set by
    // BalanceRecordPresenterInjector.injectAdapter.
    BalanceRecordPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * A static shortcut that calls the constructor with the same arguments in the same order. All
   * seven provider types differ, so a mix-up in argument order fails at compile time.
   */
  public static BalanceRecordPresenterFactory create(
      Provider<RewardContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<BalanceRecordAdapter> adapterProvider) {
    return new BalanceRecordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
