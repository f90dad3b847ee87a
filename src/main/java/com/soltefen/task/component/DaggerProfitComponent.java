/*
 * Builds the graph behind ProfitComponent and uses it to give ProfitFragment its ProfitPresenter.
 * The builder collects the View2 and the AppComponent, and initialize() wires providers for the
 * view and four application-wide services. inject() obtains the presenter through a DoubleCheck
 * wrapper, so there is one presenter per component instance. No module object is created here, and
 * the presenter receives no model provider.
 */
package com.soltefen.task.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.task.mvp.contract.ExchangeContract;
import com.soltefen.task.mvp.presenter.ProfitPresenter;
import com.soltefen.task.mvp.presenter.ProfitPresenterFactory;
import com.soltefen.task.mvp.ui.fragment.ProfitFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class DaggerProfitComponent implements ProfitComponent {
  /**
   * Holds the View2 bound in the builder and returns that one object on every get().
   */
  private javax.inject.Provider<ExchangeContract.View2> viewProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  private javax.inject.Provider<ProfitPresenter> profitPresenterProvider;

  /**
   * Takes no module argument; build() passes only the AppComponent and the view.
   */
  private DaggerProfitComponent(AppComponent appComponentParam, ExchangeContract.View2 viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * This is the only way to obtain the component, since the constructor is private.
   */
  public static ProfitComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final ExchangeContract.View2 viewParam) {
    // Order matters: ProfitPresenterFactory.create receives the provider fields as they stand, so
    // each one must be assigned before the presenter provider is built.
    this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // DoubleCheck makes the presenter lazy and single per component. The first inject() creates
    // it, and later inject() calls on the same component reuse it.
    this.profitPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            ProfitPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ProfitFragment fragment) {
    injectProfitFragment(fragment);
  }

  @CanIgnoreReturnValue
  private ProfitFragment injectProfitFragment(ProfitFragment instance) {
    // Resolving the presenter here is the first point at which the AppComponent getters are
    // called. A null from any of them therefore surfaces at this call rather than in build().
    BaseFragment_MembersInjector.injectMPresenter(instance, profitPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements ProfitComponent.Builder {
    private ExchangeContract.View2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(ExchangeContract.View2 view) {
      // Rejects null at once with NullPointerException instead of waiting for build().
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ProfitComponent build() {
      // Throws IllegalStateException naming the type if either setter was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(view, ExchangeContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfitComponent(appComponent, view);
    }
  }

  /**
   * The four AppComponent-backed providers below look up their service again on every get() and
   * never cache it. A null result throws NullPointerException carrying the shown message.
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
