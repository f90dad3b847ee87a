/*
 * Builds the object graph behind WithdrawalRecordActivity and injects its presenter and adapter.
 * The builder takes a view and an AppComponent, build() verifies both and creates a new
 * WithdrawaRecordModule, and initialize() assigns providers so each exists before a factory
 * captures it: view, app-component wrappers, user model, item list, adapter, presenter. inject()
 * pulls the presenter and adapter from memoized providers, so the activity's adapter is always the
 * one its presenter was built with.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.soltefen.user.di2.ProvideItemListFactory;
import com.soltefen.user.di2.WithdrawaRecordAdapterFactory;
import com.soltefen.user.di2.WithdrawaRecordModule;
import com.soltefen.user.di2.WithdrawaRecordUserModelFactory;
import com.soltefen.user.mvp.contract.RealNameContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Item;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenter;
import com.soltefen.user.mvp.presenter.WithdrawalRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivityInjector;
import com.soltefen.user.mvp.ui.adapter.WithdrawaRecordAdapter;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter and adapter into {@link WithdrawalRecordActivity}.
 */
public final class DaggerWithdrawalRecordComponent implements WithdrawalRecordComponent {
  /**
   * Holds the view passed to the builder, so every call to get() returns that same instance.
   */
  private Provider<RealNameContract.View2> view;

  /**
   * Pass-through wrapper used only by the presenter factory.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  /**
   * Typed AppManager; filled by RepositoryManagerProvider from appComponent.appManager() and
   * passed to the presenter factory.
   */
  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  /**
   * Typed IRepositoryManager; filled by AppManagerProvider from appComponent.repositoryManager()
   * and read only by the UserModel factory.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<UserModel> userModelProvider;

  /**
   * Memoized item list captured by the adapter factory.
   */
  private Provider<List<Item>> itemListProvider;

  private Provider<WithdrawaRecordAdapter> adapterProvider;

  /**
   * Assigned last in initialize(), since its factory captures every provider above.
   */
  private Provider<WithdrawalRecordPresenter> presenterProvider;

  /**
   * Private so that instances are created only through builder(), which rejects a missing view or
   * app component.
   */
  private DaggerWithdrawalRecordComponent(WithdrawaRecordModule withdrawaRecordModuleParam, com.jess.arms.di.component.AppComponent appComponentParam, RealNameContract.View2 viewParam) {

    // Wiring is complete when the constructor returns, so inject() may follow build() directly.
    initialize(withdrawaRecordModuleParam, appComponentParam, viewParam);
  }

  /**
   * Each call returns a new builder; each component built from it holds its own memoized
   * presenter, adapter and item list.
   */
  public static WithdrawalRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: every provider must be assigned before any factory that captures it, or
   * that factory would hold a null provider.
   */
  private void initialize(final WithdrawaRecordModule withdrawaRecordModuleParam,
      final com.jess.arms.di.component.AppComponent appComponentParam, final RealNameContract.View2 viewParam) {

    // InstanceFactory keeps the view as given and rejects null, which the builder has already
    // ruled out.
    this.view = dagger.internal.InstanceFactory.create(viewParam);
    // These wrappers ask the app component on every get() call and cache nothing, so any sharing
    // depends on the app component.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Assigned before userModelProvider, which captures it next.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // Memoized, so at most one UserModel per component, built on appComponent.repositoryManager()
    // through appManagerProvider.
    this.userModelProvider = dagger.internal.DoubleCheck.provider(WithdrawaRecordUserModelFactory.create(withdrawaRecordModuleParam, appManagerProvider));
    // The item list is scoped, so the adapter always receives the same list instance.
    this.itemListProvider = dagger.internal.DoubleCheck.provider(ProvideItemListFactory.create(withdrawaRecordModuleParam));
    // The adapter is scoped, so the activity field and the presenter share one adapter.
    this.adapterProvider = dagger.internal.DoubleCheck.provider(WithdrawaRecordAdapterFactory.create(withdrawaRecordModuleParam, itemListProvider));
    // The presenter is scoped; injecting again with the same component returns the same presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(WithdrawalRecordPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider, userModelProvider, adapterProvider));
  }

  @Override
  public void inject(WithdrawalRecordActivity activity) {
    // Discards the returned activity; CanIgnoreReturnValue keeps Error Prone from flagging it.
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  private WithdrawalRecordActivity injectActivity(WithdrawalRecordActivity instance) {
    // This uses BaseActivity_MembersInjector, not the BaseFragment_MembersInjector used by the fragment
    // components.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Done after the presenter is set; both come from scoped providers, so the adapter matches the
    // presenter's.
    WithdrawalRecordActivityInjector.injectAdapter(instance, adapterProvider.get());
    // Returns the same activity, now with presenter and adapter set.
    return instance;
  }

  /**
   * Every provider below fails with NullPointerException at get() time when the app component
   * returns null.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    /**
     * Kept for lookups at get() time; construction makes no call on it.
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
     // Delegates to provideRxErrorHandler(), keeping get() and the named method in step.
     return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      // A non-null handler passes through unchanged; null throws NullPointerException with this
      // message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves AppManager from appComponent.appManager() on every get(), with no caching.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
     return provideRepositoryManager();
    }

    public com.jess.arms.integration.AppManager provideRepositoryManager() {
      // Queried again on each call, so sharing depends entirely on the app component.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads appComponent.imageLoader() each time get() is called.
   */
  private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.ImageLoader get() {
     return provideImageLoader();
    }

    public com.jess.arms.http.imageloader.ImageLoader provideImageLoader() {
      // A null loader surfaces as NullPointerException when the presenter is first created, not at
      // build().
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the Application from appComponent.application().
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
     return provideApplication();
    }

    public Application provideApplication() {
      // Non-null results pass through as is.
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves IRepositoryManager from appComponent.repositoryManager(); only the UserModel factory
   * uses it.
   */
  private static class AppManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
     return provideAppManager();
    }

    public com.jess.arms.integration.IRepositoryManager provideAppManager() {
      // Read once per component in practice, since the UserModel that consumes it is memoized.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the view and app component; both interface methods route through the public setters,
   * so the null checks live in one place.
   */
  private static final class Builder implements WithdrawalRecordComponent.Builder {
    private RealNameContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public WithdrawalRecordComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Returns the builder as the interface type so calls can chain.
      return this.setAppComponent(appComponent);
    }

    @Override
    public WithdrawalRecordComponent.Builder view(RealNameContract.View2 view) {
      // Forwards to setView(), where null is rejected.
      return this.setView(view);
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument fails right here, at the setter, rather than later at build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      // Returns this; a repeated call overwrites the stored app component.
      return this;
    }

    public Builder setView(RealNameContract.View2 view) {
      // NullPointerException here on null; a later call replaces the earlier view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WithdrawalRecordComponent build() {
      // Fails with IllegalStateException naming the type when view() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, RealNameContract.View2.class);
      // Checked after the view, so when both are missing the IllegalStateException names
      // RealNameContract.View2.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Every component gets a new module instance, so nothing the module provides is shared
      // between components.
      return new DaggerWithdrawalRecordComponent(new WithdrawaRecordModule(), appComponent, view);
    }
  }
}
