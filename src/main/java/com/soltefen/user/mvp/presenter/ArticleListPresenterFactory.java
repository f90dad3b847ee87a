/*
 * Builds ArticleListPresenter objects for Dagger. The constructor stores seven providers. Each
 * get() call creates a new presenter from the view provider, then passes the other six provider
 * results to ArticleListPresenterInjector, which writes them into the presenter's fields. create()
 * is a static shortcut for the constructor. The fields are filled only after the constructor
 * returns, so the presenter's constructor cannot count on this factory having set them yet.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ArticleContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.ArticleListAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ArticleListPresenterFactory implements Factory<ArticleListPresenter> {
  /**
   * Supplies the ArticleContract.View2 passed to the presenter's constructor.
   */
  private final Provider<ArticleContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<ArticleListAdapter> adapterProvider;

  /**
   * Only stores the providers and calls none of them. A provider that fails only fails later,
   * inside get().
   */
  public ArticleListPresenterFactory(Provider<ArticleContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<ArticleListAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ArticleListPresenter get() {
    ArticleListPresenter instance = new ArticleListPresenter(viewProvider.get());
    // get() calls each provider once per presenter, in this fixed order. Whether a provider hands
    // back the same object on later calls depends on how that provider is bound, not on this
    // factory.
    ArticleListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ArticleListPresenterInjector.injectApplication(instance, applicationProvider.get());
    ArticleListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ArticleListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ArticleListPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // injectAdapter stores the adapter in the presenter's articleAdapter field.
    ArticleListPresenterInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Takes the same arguments in the same order as the public constructor. Every provider has a
   * different type, so passing two of them in the wrong order fails at compile time.
   */
  public static ArticleListPresenterFactory create(
      Provider<ArticleContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<ArticleListAdapter> adapterProvider) {
    return new ArticleListPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
