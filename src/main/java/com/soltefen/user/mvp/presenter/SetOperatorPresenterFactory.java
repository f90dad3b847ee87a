/*
 * Produces a new SetOperatorPresenter on every request, for Dagger's Factory interface. The
 * constructor stores seven providers. createPresenter first builds the presenter around the
 * TeamContract.View2 from the view provider. It then fills six fields through
 * SetOperatorPresenterMembersInjector. Those fields are set only after construction, so code in
 * the presenter's constructor sees them as null.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.TeamContract;
import com.soltefen.user.mvp.model.UserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetOperatorPresenterFactory implements Factory<SetOperatorPresenter> {
  /**
   * Supplies the TeamContract.View2 passed to the presenter's constructor.
   */
  private final Provider<TeamContract.View2> viewProvider;

  /**
   * The six providers below feed field setters, not the constructor. Each is called exactly once
   * per presenter built, and its result is not cached here.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<CommonModel> commonModelProvider;

  private final Provider<UserModel> userModelProvider;

  public SetOperatorPresenterFactory(
      Provider<TeamContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider,
      Provider<UserModel> userModelProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.commonModelProvider = commonModelProvider;
    this.userModelProvider = userModelProvider;
  }

  /**
   * Every call builds a separate presenter. Nothing is memoised, so callers that need one shared
   * instance must scope it elsewhere.
   */
  @Override
  public SetOperatorPresenter get() {
    return createPresenter();
  }

  public SetOperatorPresenter createPresenter() {
    // Constructing first is required: the injector's setters need an existing instance to write
    // into.
    SetOperatorPresenter instance = new SetOperatorPresenter(viewProvider.get());
    // Six setter calls, one per field. Both CommonModel and UserModel are injected here, and that
    // pair sets this presenter apart from the reward record one, which takes an adapter instead.
    SetOperatorPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SetOperatorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetOperatorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetOperatorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SetOperatorPresenterMembersInjector.injectCommonModel(instance, commonModelProvider.get());
    SetOperatorPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor. The parameter order is the order the fields are stored in,
   * and since the types are all different, a swapped argument is a compile error.
   */
  public static SetOperatorPresenterFactory create(
      Provider<TeamContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<CommonModel> commonModelProvider,
      Provider<UserModel> userModelProvider) {
    return new SetOperatorPresenterFactory(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, commonModelProvider, userModelProvider);
  }
}
