package com.soltefen.ad_sigmob.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.b_2;
import com.jess.arms.di.a.a_2;
import com.jess.arms.http.imageloader.c;
import com.jess.arms.integration.d;
import com.jess.arms.integration.h;
import com.soltefen.ad_sigmob.di.module.AdCsjModelFactory;
import com.soltefen.ad_sigmob.di.module.AdCsjModule;
import com.soltefen.ad_sigmob.mvp.contract.RewardVideoContract;
import com.soltefen.ad_sigmob.mvp.model.AdCsjModel;
import com.soltefen.ad_sigmob.mvp.presenter.RewardVideoPresenter;
import com.soltefen.ad_sigmob.mvp.presenter.RewardVideoPresenter_Factory;
import com.soltefen.ad_sigmob.mvp.ui.activity.RewardVideoAdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component for RewardVideoAdActivity; app-wide objects come from the a_2 dependency, while
 * the model and presenter are built once per component.
 */
public final class DaggerRewardVideoComponent implements RewardVideoComponent {
  private Provider<AdCsjModel> model;
  private Provider<RewardVideoContract.View2> view;
  private Provider<RxErrorHandler> errorHandler;
  private Provider<Application> application;
  private Provider<c> imageLoader;
  private Provider<d> integration;
  private Provider<h> appManager;
  private Provider<RewardVideoPresenter> presenter;

  private DaggerRewardVideoComponent(
      AdCsjModule adCsjModuleParam,
      a_2 appComponentParam,
      RewardVideoContract.View2 viewParam) {

    // All providers are wired here once, so every inject call shares the same graph.
    initialize(adCsjModuleParam, appComponentParam, viewParam);
  }

  public static RewardVideoComponentBuilder builder() {
    return new DaggerRewardVideoComponentBuilder();
  }

  private void initialize(
      final AdCsjModule adCsjModuleParam,
      final a_2 appComponentParam,
      final RewardVideoContract.View2 viewParam) {
    // The view is bound as a fixed instance given to the builder.
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.integration = new IntegrationProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // DoubleCheck caches the model, so it is created at most once for this component even across
    // threads.
    this.model =
        DoubleCheck.provider(
            AdCsjModelFactory.proxyProvideAdCsjModel(adCsjModuleParam, appManager));
    // The presenter is also cached, so repeated inject calls on this component get the same
    // presenter.
    this.presenter =
        DoubleCheck.provider(
            RewardVideoPresenter_Factory.create(
                view, errorHandler, application, imageLoader, integration, model));
  }

  @Override
  public void inject(RewardVideoAdActivity activity) {
    injectRewardVideoAdActivity(activity);
  }

  @CanIgnoreReturnValue
  private RewardVideoAdActivity injectRewardVideoAdActivity(RewardVideoAdActivity instance) {
    // This runs get(), so building the presenter and model happens on the first injection, not at
    // component creation.
    b_2.a(instance, presenter.get());

    return instance;
  }

  /**
   * Both view and appComponent are required; setting either to null fails at once, and leaving one
   * unset fails in build().
   */
  private static final class DaggerRewardVideoComponentBuilder
      implements RewardVideoComponentBuilder {
    private RewardVideoContract.View2 view;
    private a_2 appComponent;

    @Override
    public RewardVideoComponent.RewardVideoComponentBuilder appComponent(a_2 appComponent) {
       return setAppComponent(appComponent);
    }

    @Override
    public RewardVideoComponent.RewardVideoComponentBuilder view(RewardVideoContract.View2 view) {
       return setView(view);
    }

    public DaggerRewardVideoComponent.DaggerRewardVideoComponentBuilder setView(
        RewardVideoContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerRewardVideoComponent.DaggerRewardVideoComponentBuilder setAppComponent(
        a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RewardVideoComponent build() {
      Preconditions.checkBuilderRequirement(view, RewardVideoContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, a_2.class);
      // A fresh AdCsjModule is always created; no module can be passed in from outside.
      return new DaggerRewardVideoComponent(new AdCsjModule(), appComponent, view);
    }
  }

  /**
   * Each of these providers calls the app component again on every get() and is not cached here; a
   * null result throws.
   */
  private static class AppManagerProvider implements Provider<h> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h get() {
      return provideAppManager();
    }

    public h provideAppManager() {
      // A null from the app component is turned into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    ErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<c> {
    private final a_2 appComponent;

    ImageLoaderProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public c get() {
      return provideImageLoader();
    }

    public c provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationProvider implements Provider<d> {
    private final a_2 appComponent;

    IntegrationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public d get() {
      return provideIntegration();
    }

    public d provideIntegration() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
