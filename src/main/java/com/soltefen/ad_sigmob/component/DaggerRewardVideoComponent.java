/*
 * Builds the object graph that gives RewardVideoAdActivity its RewardVideoPresenter. The builder
 * collects the view and the AppComponent, and build() creates the component with a new
 * AdCsjModule. initialize then sets up providers: the view as a fixed instance, five app-wide
 * objects fetched from the AppComponent on each get(), and the model and presenter wrapped in
 * DoubleCheck so each is built once per component. inject() takes the presenter from its provider
 * and stores it in the activity's presenter field.
 */
package com.soltefen.ad_sigmob.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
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
 * Dagger component for RewardVideoAdActivity; app-wide objects come from the AppComponent dependency, while
 * the model and presenter are built once per component.
 */
public final class DaggerRewardVideoComponent implements RewardVideoComponent {
  /**
   * Built from the module and the repository manager provider, and cached after the first call.
   */
  private Provider<AdCsjModel> model;
  private Provider<RewardVideoContract.View2> view;
  private Provider<RxErrorHandler> errorHandler;
  private Provider<Application> application;
  private Provider<ImageLoader> imageLoader;
  /**
   * Holds the AppManager from the AppComponent; the repository manager is kept in appManager
   * below.
   */
  private Provider<AppManager> integration;
  private Provider<IRepositoryManager> appManager;
  private Provider<RewardVideoPresenter> presenter;

  private DaggerRewardVideoComponent(
      AdCsjModule adCsjModuleParam,
      AppComponent appComponentParam,
      RewardVideoContract.View2 viewParam) {

    initialize(adCsjModuleParam, appComponentParam, viewParam);
  }

  public static RewardVideoComponentBuilder builder() {
    return new DaggerRewardVideoComponentBuilder();
  }

  private void initialize(
      final AdCsjModule adCsjModuleParam,
      final AppComponent appComponentParam,
      final RewardVideoContract.View2 viewParam) {
    // InstanceFactory returns the same view object on every get.
    this.view = InstanceFactory.create(viewParam);
    this.errorHandler = new ErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.integration = new IntegrationProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // Must come after appManager because the model factory takes that provider; DoubleCheck keeps
    // the first result for later calls.
    this.model =
        DoubleCheck.provider(
            AdCsjModelFactory.create(adCsjModuleParam, appManager));
    // Set last because it needs every provider above, passed in the order the presenter factory
    // expects.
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
    // The first call builds the presenter and, through it, the model; injecting again with the
    // same component reuses that presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());

    return instance;
  }

  /**
   * Both setters reject null at once, and build fails if either value was never set.
   */
  private static final class DaggerRewardVideoComponentBuilder
      implements RewardVideoComponentBuilder {
    private RewardVideoContract.View2 view;
    private AppComponent appComponent;

    /**
     * The interface methods delegate to the setters, so both paths share the null check.
     */
    @Override
    public RewardVideoComponent.RewardVideoComponentBuilder appComponent(AppComponent appComponent) {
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
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RewardVideoComponent build() {
      Preconditions.checkBuilderRequirement(view, RewardVideoContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is always created here rather than supplied by the caller.
      return new DaggerRewardVideoComponent(new AdCsjModule(), appComponent, view);
    }
  }

  /**
   * Each of these providers calls the AppComponent on every get without caching; a null result
   * raises an exception with the message shown.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class IntegrationProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    IntegrationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideIntegration();
    }

    /**
     * Returns the AppManager, which the presenter receives as its integration argument.
     */
    public AppManager provideIntegration() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
