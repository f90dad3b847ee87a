/*
 * Produces InviteFriendsPresenter objects for Dagger. The presenter is constructed with the
 * ShareContract.View2, and then five dependencies are written through
 * InviteFriendsPresenterInjector: error handler, application, image loader, app manager and user
 * model. Each get() call creates a new presenter and asks every provider again. These fields are
 * filled after the constructor returns, so the constructor cannot use them.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteFriendsPresenterFactory implements Factory<InviteFriendsPresenter> {
  /**
   * Supplies the ShareContract.View2, the only value given to the presenter's constructor rather
   * than injected into a field.
   */
  private final Provider<ShareContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public InviteFriendsPresenterFactory(Provider<ShareContract.View2> viewProvider,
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
  public InviteFriendsPresenter get() {
    InviteFriendsPresenter instance = new InviteFriendsPresenter(viewProvider.get());
    // Dependencies are set one after another, in the order listed. Whether instances are shared
    // between presenters depends on each provider's binding.
    InviteFriendsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InviteFriendsPresenterInjector.injectApplication(instance, applicationProvider.get());
    InviteFriendsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteFriendsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    InviteFriendsPresenterInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * A static shortcut to the constructor with the same argument order. Each provider type is
   * different, so misordered arguments fail at compile time.
   */
  public static InviteFriendsPresenterFactory create(
      Provider<ShareContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider) {
    return new InviteFriendsPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider);
  }
}
