/*
 * Builds the object graph behind AdRewardVideoComponent. The builder collects the View2 and the
 * AppComponent, initialize() wires one Provider per dependency, and inject() takes the presenter
 * out of that wiring. Application-wide objects are fetched from AppComponent on demand through
 * small forwarding providers. TaskModel and AdRewardVideoPresenter are wrapped in DoubleCheck, so
 * each is created at most once per component instance. The presenter therefore shares one
 * TaskModel, and injecting several activities with the same component hands them all the same
 * presenter.
 */
package com.soltefen.task.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.task.di.module.TaskModelFactory;
import com.soltefen.task.di.module.TaskModule;
import com.soltefen.task.mvp.contract.AdRewardContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenter;
import com.soltefen.task.mvp.presenter.AdRewardVideoPresenterFactory;
import com.soltefen.task.mvp.ui.activity.AdRewardVideoActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class DaggerAdRewardVideoComponent implements AdRewardVideoComponent {
  /**
   * Wraps the view bound through the builder and returns that same object on every get().
   */
  private javax.inject.Provider<AdRewardContract.View2> viewProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  /**
   * Memoized, so the presenter and any later request within this component receive one shared
   * TaskModel.
   */
  private javax.inject.Provider<TaskModel> taskModelProvider;

  private javax.inject.Provider<AdRewardVideoPresenter> adRewardVideoPresenterProvider;

  private DaggerAdRewardVideoComponent(
      TaskModule taskModuleParam,
      AppComponent appComponentParam,
      AdRewardContract.View2 viewParam) {

    initialize(taskModuleParam, appComponentParam, viewParam);
  }

  /**
   * This is the only way to obtain the component, because the constructor is private.
   */
  public static AdRewardVideoComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final TaskModule taskModuleParam,
      final AppComponent appComponentParam,
      final AdRewardContract.View2 viewParam) {
    // Providers are assigned in dependency order. Each factory below is handed the provider fields
    // as they stand when it is created, so a factory built before its inputs would receive a null
    // provider.
    this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck defers creation to the first get() and then caches the result using thread-safe
    // double-checked locking. The TaskModule used here is the fresh instance made in build().
    this.taskModelProvider =
        dagger.internal.DoubleCheck.provider(TaskModelFactory.create(taskModuleParam, repositoryManagerProvider));
    // The presenter factory receives providers, not values, so nothing is fetched from
    // AppComponent until the presenter is first requested; DoubleCheck then keeps that single
    // presenter.
    this.adRewardVideoPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AdRewardVideoPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                taskModelProvider));
  }

  @Override
  public void inject(AdRewardVideoActivity activity) {
    injectAdRewardVideoActivity(activity);
  }

  @CanIgnoreReturnValue
  private AdRewardVideoActivity injectAdRewardVideoActivity(AdRewardVideoActivity instance) {
    // Creates or reuses the scoped presenter and passes it, together with the activity, to
    // BaseActivity_MembersInjector.injectMPresenter. A null from any AppComponent getter first
    // surfaces here as a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, adRewardVideoPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately with
   * NullPointerException, and calling a setter again overwrites the stored value.
   */
  private static final class Builder implements AdRewardVideoComponent.Builder {
    private AdRewardContract.View2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(AdRewardContract.View2 view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdRewardVideoComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was never
      // called. Every successful build() then creates a new TaskModule.
      dagger.internal.Preconditions.checkBuilderRequirement(view, AdRewardContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAdRewardVideoComponent(new TaskModule(), appComponent, view);
    }
  }

  /**
   * Each AppComponent-backed provider below queries AppComponent again on every get() and caches
   * nothing. If the getter returns null, the provider throws NullPointerException with the shown
   * message.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
