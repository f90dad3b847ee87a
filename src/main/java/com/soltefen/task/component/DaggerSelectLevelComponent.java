/*
 * Builds the graph behind SelectLevelComponent and injects SelectLevelActivity with a
 * SelectLevelPresenter. The builder gathers a HomeContract.View2 and an AppComponent. initialize()
 * links a provider for the view with providers that forward to four AppComponent services.
 * inject() pulls the presenter through a DoubleCheck, so one component yields one presenter, and
 * neither a module instance nor a model is involved.
 */
package com.soltefen.task.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.task.mvp.contract.HomeContract;
import com.soltefen.task.mvp.presenter.SelectLevelPresenter;
import com.soltefen.task.mvp.presenter.SelectLevelPresenterFactory;
import com.soltefen.task.mvp.ui.activity.SelectLevelActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class DaggerSelectLevelComponent implements SelectLevelComponent {
  /**
   * Returns the exact View2 object given to the builder on every get().
   */
  private javax.inject.Provider<HomeContract.View2> viewProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private javax.inject.Provider<SelectLevelPresenter> selectLevelPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both
   * arguments.
   */
  private DaggerSelectLevelComponent(AppComponent appComponentParam, HomeContract.View2 viewParam) {

    initialize(appComponentParam, viewParam);
  }

  public static SelectLevelComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final HomeContract.View2 viewParam) {
    // Every field used by SelectLevelPresenterFactory.create must be set first, because the
    // factory is handed the provider references present at that moment.
    this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Lazy and memoized: SelectLevelPresenter is built on the first get(), and the same instance
    // is returned afterwards for this component.
    this.selectLevelPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            SelectLevelPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectLevelActivity activity) {
    injectSelectLevelActivity(activity);
  }

  @CanIgnoreReturnValue
  private SelectLevelActivity injectSelectLevelActivity(SelectLevelActivity instance) {
    // The AppComponent getters run for the first time when this get() builds the presenter. A null
    // from any of them raises NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(instance, selectLevelPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null; calling one twice keeps the last value.
   */
  private static final class Builder implements SelectLevelComponent.Builder {
    private HomeContract.View2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(HomeContract.View2 view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectLevelComponent build() {
      // A missing view or AppComponent produces IllegalStateException here, before any provider is
      // created.
      dagger.internal.Preconditions.checkBuilderRequirement(view, HomeContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelectLevelComponent(appComponent, view);
    }
  }

  /**
   * These forwarding providers hold only the AppComponent and call the matching getter on each
   * get(), so nothing is cached at this level. A null result is turned into a NullPointerException
   * with the shown message.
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
}
