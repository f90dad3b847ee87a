/*
 * Supplies a new SubordinateListPresenter on each request through Dagger's Factory interface. The
 * seven providers are fixed when the factory is built. createPresenter passes the
 * WithdrawContract.View2 to the constructor, then assigns the error handler, application, image
 * loader, app manager, user model and list adapter through
 * SubordinateListPresenterMembersInjector. Those assignments come after the constructor, so none
 * of these values is available while the constructor runs.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.WithdrawContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubordinateListPresenterFactory implements Factory<SubordinateListPresenter> {
  /**
   * Supplies the WithdrawContract.View2 passed to the presenter's constructor.
   */
  private final Provider<WithdrawContract.View2> viewProvider;

  /**
   * Each remaining provider backs one field setter and is called once for each presenter built.
   * The factory keeps nothing between calls.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * The adapter provider is called once for each presenter built. Whether the presenters share one
   * adapter or each gets its own depends only on what this provider returns.
   */
  private final Provider<SubordinateListAdapter> adapterProvider;

  public SubordinateListPresenterFactory(
      Provider<WithdrawContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<SubordinateListAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * No caching: two calls give two distinct presenters, each with its own set of injected values.
   */
  @Override
  public SubordinateListPresenter get() {
    return createPresenter();
  }

  public SubordinateListPresenter createPresenter() {
    // The view is fetched and passed first, so that the setters below have a built object to write
    // into.
    SubordinateListPresenter instance = new SubordinateListPresenter(viewProvider.get());
    SubordinateListPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SubordinateListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SubordinateListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SubordinateListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SubordinateListPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    // The adapter is injected last. Like every setter here, this only assigns, so its position in
    // the sequence does not change the result.
    SubordinateListPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor with identical arguments. The generic types all differ, so
   * mixing up their order is caught at compile time.
   */
  public static SubordinateListPresenterFactory create(
      Provider<WithdrawContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<SubordinateListAdapter> adapterProvider) {
    return new SubordinateListPresenterFactory(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
