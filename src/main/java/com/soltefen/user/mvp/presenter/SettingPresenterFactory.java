/*
 * Creates a new SettingPresenter for each request made through Dagger's Factory interface. Seven
 * providers are kept from construction onward. createPresenter takes the TransLogContract.View2
 * for the constructor, then injects the other six values through SettingPresenterMembersInjector.
 * Because injection happens after the constructor, that constructor must not depend on any of
 * these six fields.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.TransLogContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  /**
   * Supplies the TransLogContract.View2 passed to the presenter's constructor.
   */
  private final Provider<TransLogContract.View2> viewProvider;

  /**
   * Each of these providers is called once for each presenter created. Sharing of the returned
   * objects across presenters is decided entirely by the providers.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<CommonModel> commonModelProvider;

  public SettingPresenterFactory(
      Provider<TransLogContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.commonModelProvider = commonModelProvider;
  }

  /**
   * Dagger's entry point. It returns a new presenter on every call by going straight to
   * createPresenter.
   */
  @Override
  public SettingPresenter get() {
    return createPresenter();
  }

  public SettingPresenter createPresenter() {
    // Only the view goes into the constructor, and it is fetched before the other providers.
    SettingPresenter instance = new SettingPresenter(viewProvider.get());
    SettingPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // UserModel is set before CommonModel here, following the constructor's parameter order.
    // Either order gives the same final state, because each setter only assigns.
    SettingPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    SettingPresenterMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. All seven parameter types are distinct, so an argument
   * in the wrong position does not compile.
   */
  public static SettingPresenterFactory create(
      Provider<TransLogContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<CommonModel> commonModelProvider) {
    return new SettingPresenterFactory(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, commonModelProvider);
  }
}
