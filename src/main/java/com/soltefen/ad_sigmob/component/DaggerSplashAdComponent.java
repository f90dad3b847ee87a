/*
 * Gives SplashAdActivity its SplashAdPresenter through Dagger. The builder takes the view and the
 * AppComponent; build() adds a new CommonModule and initialize wires the providers. The view is a
 * fixed instance, five app-wide objects are read from the AppComponent on each request, and the
 * CommonModel and presenter are each created once per component through DoubleCheck. inject()
 * fetches the presenter and assigns it to the activity's presenter field.
 */
package com.soltefen.ad_sigmob.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.ad_sigmob.di.module.CommonModelFactory;
import com.soltefen.ad_sigmob.di.module.CommonModule;
import com.soltefen.ad_sigmob.mvp.contract.SplashAdContract;
import com.soltefen.ad_sigmob.mvp.presenter.SplashAdPresenter;
import com.soltefen.ad_sigmob.mvp.presenter.SplashAdPresenter_Factory;
import com.soltefen.ad_sigmob.mvp.ui.activity.SplashAdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSplashAdComponent implements SplashAdComponent {
  /**
   * Supplied by the CommonModule with the repository manager, and cached after the first call.
   */
  private Provider<CommonModel> model;
  private Provider<SplashAdContract.View2> view;
  private Provider<RxErrorHandler> errorHandler;
  private Provider<Application> application;
  private Provider<ImageLoader> imageLoader;
  /**
   * Carries the AppManager; the repository manager sits in appManager just below.
   */
  private Provider<AppManager> integration;
  private Provider<IRepositoryManager> appManager;
  private Provider<SplashAdPresenter> presenter;

  private DaggerSplashAdComponent(
      CommonModule commonModuleParam,
      AppComponent appComponentParam,
      SplashAdContract.View2 viewParam) {

    initialize(commonModuleParam, appComponentParam, viewParam);
  }

  public static SplashAdComponentBuilder builder() {
    return new DaggerSplashAdComponentBuilder();
  }

  private void initialize(
      final CommonModule commonModuleParam,
      final AppComponent appComponentParam,
      final SplashAdContract.View2 viewParam) {
    // The view passed to the builder is returned unchanged on every request.
    this.view =
        InstanceFactory.create(viewParam);
    this.errorHandler =
        new ErrorHandlerProvider(appComponentParam);
    this.application =
        new ApplicationProvider(appComponentParam);
    this.imageLoader =
        new ImageLoaderProvider(appComponentParam);
    this.integration =
        new IntegrationProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // Needs appManager set first since the model factory takes it; DoubleCheck makes later gets
    // return the same model.
    this.model =
        DoubleCheck.provider(
            CommonModelFactory.create(commonModuleParam, appManager));
    // Wired last because it depends on all the other providers; a single presenter exists per
    // component.
    this.presenter =
        DoubleCheck.provider(
            SplashAdPresenter_Factory.create(
                view, errorHandler, application, imageLoader, integration, model));
  }

  @Override
  public void inject(SplashAdActivity splashAdActivity) {
    injectSplashAdActivity(splashAdActivity);
  }

  @CanIgnoreReturnValue
  private SplashAdActivity injectSplashAdActivity(SplashAdActivity instance) {
    // The first call builds the presenter and the model it uses; later calls on this component
    // return the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());

    return instance;
  }

  /**
   * Null values are refused by the setters, and build stops with an error if either value is still
   * unset.
   */
  private static final class DaggerSplashAdComponentBuilder implements SplashAdComponentBuilder {
    private SplashAdContract.View2 view;

    private AppComponent appComponent;

    /**
     * Routes through setAppComponent so the interface call gets the same null check.
     */
    @Override
    public SplashAdComponentBuilder appComponent(AppComponent appComponent) {
       return setAppComponent(appComponent);
    }

    @Override
    public SplashAdComponentBuilder view(SplashAdContract.View2 view) {
       return setView(view);
    }

    public DaggerSplashAdComponent.DaggerSplashAdComponentBuilder setView(
        SplashAdContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public DaggerSplashAdComponent.DaggerSplashAdComponentBuilder setAppComponent(
        AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashAdComponent build() {
      Preconditions.checkBuilderRequirement(view, SplashAdContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // CommonModule is created here, so callers cannot supply their own.
      return new DaggerSplashAdComponent(new CommonModule(),
          appComponent, view);
    }
  }

  /**
   * These providers ask the AppComponent anew on each get, and a null answer raises an exception
   * with the given message.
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
     * The AppManager returned here is what the presenter receives as its integration argument.
     */
    public AppManager provideIntegration() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
