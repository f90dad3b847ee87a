/*
 * Builds a new RewardRecordPresenter each time it is asked, through Dagger's Factory interface.
 * The seven providers are stored once, at construction. get hands the work to createPresenter.
 * That method takes the view from its provider and passes it to the presenter's constructor. It
 * then passes the other six dependencies, one at a time, to the static setters in
 * RewardRecordPresenterMembersInjector. Since those setters run only after the constructor
 * returns, the presenter's constructor cannot use any of the injected fields.
 */
package com.soltefen.user.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soltefen.user.mvp.contract.QrCodeContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RewardRecordPresenterFactory implements Factory<RewardRecordPresenter> {
  /**
   * Supplies the QrCodeContract.View2 passed to the presenter's constructor.
   */
  private final Provider<QrCodeContract.View2> viewProvider;

  /**
   * Each provider is called once for each createPresenter call. The factory keeps no object of its
   * own, so whether two presenters share an instance depends only on what the provider returns.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<RewardRecordAdapter> adapterProvider;

  public RewardRecordPresenterFactory(
      Provider<QrCodeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<RewardRecordAdapter> adapterProvider) {
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.userModelProvider = userModelProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * This is the method Dagger calls. It does nothing beyond createPresenter, so both paths give an
   * equal, newly built presenter.
   */
  @Override
  public RewardRecordPresenter get() {
    return createPresenter();
  }

  public RewardRecordPresenter createPresenter() {
    // The view is the only constructor argument. It is fetched first so that the object exists
    // before any setter touches it.
    RewardRecordPresenter instance = new RewardRecordPresenter(viewProvider.get());
    // Each setter only assigns one field. Their order has no visible effect, but leaving one out
    // keeps that field at its default of null.
    RewardRecordPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RewardRecordPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RewardRecordPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RewardRecordPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    RewardRecordPresenterMembersInjector.injectUserModel(instance, userModelProvider.get());
    RewardRecordPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Static route that does the same as calling the constructor with the same providers. All seven
   * parameter types differ, so passing them in the wrong order fails to compile instead of binding
   * the wrong value.
   */
  public static RewardRecordPresenterFactory create(
      Provider<QrCodeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<UserModel> userModelProvider,
      Provider<RewardRecordAdapter> adapterProvider) {
    return new RewardRecordPresenterFactory(viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, userModelProvider, adapterProvider);
  }
}
