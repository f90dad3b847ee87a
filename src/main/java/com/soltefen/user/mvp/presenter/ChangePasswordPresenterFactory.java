/*
 * Creates ChangePasswordPresenter objects for Dagger. The SettingsContract.View2 goes through the
 * presenter's constructor. The error handler, application, image loader, app manager, user model
 * and common model are then assigned through ChangePasswordPresenterInjector. get() builds a new
 * presenter on every call and asks each provider for a value each time. Those fields are set only
 * after the constructor returns, so code in the constructor cannot depend on this factory having
 * set them.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.SettingsContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  /**
   * Supplies the SettingsContract.View2 passed to the presenter's constructor.
   */
  private final Provider<SettingsContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<CommonModel> commonModelProvider;

  /**
   * The user model provider comes before the common model provider here, the reverse of
   * BalanceTransferPresenterFactory. Both the constructor and create() follow this order.
   */
  public ChangePasswordPresenterFactory(Provider<SettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<CommonModel> commonModelProvider) {
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.commonModelProvider = commonModelProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    ChangePasswordPresenter instance = new ChangePasswordPresenter(viewProvider.get());
    // The providers are called in this order, once per presenter. Whether repeated calls return
    // the same object is decided by each provider's binding.
    ChangePasswordPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ChangePasswordPresenterInjector.injectApplication(instance, applicationProvider.get());
    ChangePasswordPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ChangePasswordPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    ChangePasswordPresenterInjector.injectUserModel(instance, userModelProvider.get());
    // The common model is injected last, after the user model, matching the constructor's
    // parameter order.
    ChangePasswordPresenterInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Passes its arguments unchanged to the public constructor. The provider types all differ, so
   * arguments in the wrong order are rejected at compile time.
   */
  public static ChangePasswordPresenterFactory create(
      Provider<SettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider, Provider<CommonModel> commonModelProvider) {
    return new ChangePasswordPresenterFactory(viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider);
  }
}
