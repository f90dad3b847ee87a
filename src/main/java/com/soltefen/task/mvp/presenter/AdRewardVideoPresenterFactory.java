/*
 * Builds AdRewardVideoPresenter instances from six providers: one for the view passed to the
 * constructor, and five for the fields set afterwards through
 * AdRewardVideoPresenterMembersInjector. Each get call produces a new presenter with fresh
 * provider lookups; this class caches nothing.
 */
package com.soltefen.task.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.task.mvp.contract.AdRewardContract;
import com.soltefen.task.mvp.model.TaskModel;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdRewardVideoPresenterFactory implements Factory<AdRewardVideoPresenter> {
  private final Provider<AdRewardContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<TaskModel> taskModelProvider;

  /**
   * Only stores the providers; none is called until newInstance, so each lookup happens per
   * presenter.
   */
  public AdRewardVideoPresenterFactory(Provider<AdRewardContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<TaskModel> taskModelProvider) {
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.taskModelProvider = taskModelProvider;
  }

  @Override
  public AdRewardVideoPresenter get() {
    return newInstance();
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AdRewardVideoPresenterFactory create(
      Provider<AdRewardContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<TaskModel> taskModelProvider) {
    return new AdRewardVideoPresenterFactory(rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, taskModelProvider);
  }

  /**
   * The view is fetched and passed first because the constructor needs it for the permission
   * helper. The five fields are then set one by one, so the presenter is not fully usable until
   * this method returns. A provider that returns null leaves the matching field null.
   */
  public AdRewardVideoPresenter newInstance() {
    AdRewardVideoPresenter presenter = new AdRewardVideoPresenter(rootViewProvider.get());
    AdRewardVideoPresenterMembersInjector.injectRxErrorHandler(presenter, rxErrorHandlerProvider.get());
    AdRewardVideoPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AdRewardVideoPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AdRewardVideoPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    AdRewardVideoPresenterMembersInjector.injectTaskModel(presenter, taskModelProvider.get());
    return presenter;
  }
}
