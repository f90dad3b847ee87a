/*
 * Builds RankListPresenter objects for Dagger. The AboutContract.View2 is passed to the
 * presenter's constructor. The error handler, application, image loader, app manager, user model
 * and RankListAdapter are then written in through RankListPresenterInjector. Every get() call
 * makes a new presenter and calls each provider again. Because these fields are set after
 * construction, the presenter's constructor cannot depend on them being assigned by this factory.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.AboutContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankListPresenterFactory implements Factory<RankListPresenter> {
  /**
   * Supplies the AboutContract.View2 passed to the presenter's constructor.
   */
  private final Provider<AboutContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RankListAdapter> adapterProvider;

  /**
   * Only stores the seven providers, so a failing provider is not noticed until get() runs.
   */
  public RankListPresenterFactory(Provider<AboutContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<RankListAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RankListPresenter get() {
    RankListPresenter instance = new RankListPresenter(viewProvider.get());
    // Providers are called once per presenter, in this order. Whether repeated calls return the
    // same object depends on each provider's binding.
    RankListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RankListPresenterInjector.injectApplication(instance, applicationProvider.get());
    RankListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RankListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    RankListPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // The adapter is stored in the presenter's rankListAdapter field by
    // RankListPresenterInjector.injectAdapter.
    RankListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Hands its arguments to the constructor in the same order. All seven provider types differ, so
   * swapped arguments do not compile.
   */
  public static RankListPresenterFactory create(Provider<AboutContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<RankListAdapter> adapterProvider) {
    return new RankListPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
