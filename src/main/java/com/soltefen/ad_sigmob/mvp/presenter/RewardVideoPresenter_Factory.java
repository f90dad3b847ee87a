/*
 * Builds RewardVideoPresenter instances for Dagger from six providers. Each provider is only
 * stored until get is called. provideInstance then creates the presenter with the view from its
 * provider and fills the five injected fields through RewardVideoPresenter_MembersInjector. This
 * means the fields are set only after the constructor has returned. Each call builds a new
 * presenter, and every provider is asked again.
 */
package com.soltefen.ad_sigmob.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.ad_sigmob.mvp.contract.RewardVideoContract;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardVideoPresenter_Factory implements Factory<RewardVideoPresenter> {
  private final Provider<RewardVideoContract.View2> contractViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<AdCsjModel> adCsjModelProvider;

  public RewardVideoPresenter_Factory(Provider<RewardVideoContract.View2> contractViewProvider,
                                      Provider<RxErrorHandler> errorHandlerProvider,
                                      Provider<Application> applicationProvider,
                                      Provider<ImageLoader> imageLoaderProvider,
                                      Provider<AppManager> appManagerProvider,
                                      Provider<AdCsjModel> adCsjModelProvider) {
    this.contractViewProvider = contractViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.adCsjModelProvider = adCsjModelProvider;
  }

  @Override
  public RewardVideoPresenter get() {
    return provideInstance();
  }

  public RewardVideoPresenter provideInstance() {
    // The view is the only constructor argument, so it is fetched first. The other dependencies
    // are pulled one at a time afterwards.
    RewardVideoPresenter presenter = new RewardVideoPresenter(contractViewProvider.get());
    RewardVideoPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    RewardVideoPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    RewardVideoPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    RewardVideoPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // The model is set last. requestAdvert depends on it, so a presenter made with a bare
    // constructor call would have no model.
    RewardVideoPresenter_MembersInjector.injectModel(presenter, adCsjModelProvider.get());
    return presenter;
  }

  /**
   * Static entry point that only wraps the six providers. None of them is called until get runs.
   */
  public static RewardVideoPresenter_Factory create(
      Provider<RewardVideoContract.View2> contractViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<AdCsjModel> adCsjModelProvider) {
    return new RewardVideoPresenter_Factory(
        contractViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        adCsjModelProvider);
  }
}
