/*
 * Builds the object graph behind TransferRecordFragment and injects its presenter and adapter. The
 * builder takes a view and an AppComponent, build() checks both and creates a fresh
 * TransferRecordModule, and initialize() wires providers in dependency order: the view, five
 * pass-through wrappers over the app component, then the memoized user model, record list, adapter
 * and presenter. inject() reads the presenter and adapter from those memoized providers, so one
 * component always hands out one presenter and the adapter that presenter holds.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.soltefen.user.di2.TransferRecordAdapterFactory;
import com.soltefen.user.di2.TransferRecordListFactory;
import com.soltefen.user.di2.TransferRecordModule;
import com.soltefen.user.di2.TransferRecordUserModelFactory;
import com.soltefen.user.mvp.contract.BindContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.TransferRecord;
import com.soltefen.user.mvp.presenter.TransferRecordPresenter;
import com.soltefen.user.mvp.presenter.TransferRecordPresenterFactory;
import com.soltefen.user.mvp.ui.adapter.TransferRecordAdapter;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragmentAccessor;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter and adapter into {@link TransferRecordFragment}.
 */
public final class DaggerTransferRecordComponent implements TransferRecordComponent {
  /**
   * Holds the view passed to the builder, so every call to get() returns that same instance.
   */
  private Provider<BindContract.View2> view;

  /**
   * Pass-through wrapper; the presenter factory is its only consumer here.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  /**
   * Typed AppManager; RepositoryManagerProvider fills it from appComponent.appManager(), and it
   * goes to the presenter factory as its fifth argument.
   */
  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  /**
   * Typed IRepositoryManager; AppManagerProvider fills it from appComponent.repositoryManager(),
   * and only the UserModel factory reads it.
   */
  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  /**
   * Built from appManagerProvider, so the user model receives the app component's
   * repositoryManager().
   */
  private Provider<UserModel> userModelProvider;

  /**
   * Memoized list that the adapter factory captures.
   */
  private Provider<List<TransferRecord>> recordListProvider;

  private Provider<TransferRecordAdapter> adapterProvider;

  /**
   * Null until initialize() runs; the constructor always runs it, so a built component never has
   * an unset provider.
   */
  private Provider<TransferRecordPresenter> presenterProvider;

  /**
   * Private so that instances are created only through builder(), which rejects a missing view or
   * app component.
   */
  private DaggerTransferRecordComponent(TransferRecordModule transferRecordModuleParam, com.jess.arms.di.component.AppComponent appComponentParam, BindContract.View2 viewParam) {

    // All wiring finishes here before the constructor returns, so inject() can be called right
    // after build().
    initialize(transferRecordModuleParam, appComponentParam, viewParam);
  }

  /**
   * Each call returns a fresh builder, and each built component has its own scoped presenter and
   * adapter.
   */
  public static TransferRecordComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: every provider must be assigned before any factory that captures it, or
   * that factory would hold a null provider.
   */
  private void initialize(final TransferRecordModule transferRecordModuleParam,
      final com.jess.arms.di.component.AppComponent appComponentParam, final BindContract.View2 viewParam) {

    // InstanceFactory stores the view as is and rejects null; the builder has already run
    // checkNotNull on it.
    this.view = dagger.internal.InstanceFactory.create(viewParam);
    // These wrappers ask the app component on every get() call and cache nothing, so any sharing
    // of those objects depends on the app component.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // Created before userModelProvider, which captures it on the next step.
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // DoubleCheck memoizes the value, so this component builds at most one UserModel even across
    // repeated injections.
    this.userModelProvider = dagger.internal.DoubleCheck.provider(TransferRecordUserModelFactory.create(transferRecordModuleParam, appManagerProvider));
    // The list is scoped to this component, so the adapter always receives the same list instance.
    this.recordListProvider = dagger.internal.DoubleCheck.provider(TransferRecordListFactory.create(transferRecordModuleParam));
    // The adapter is scoped too, so the fragment field and the presenter share one adapter.
    this.adapterProvider = dagger.internal.DoubleCheck.provider(TransferRecordAdapterFactory.create(transferRecordModuleParam, recordListProvider));
    // The presenter is also scoped; injecting again with the same component returns the same
    // presenter rather than a new one.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(TransferRecordPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider, userModelProvider, adapterProvider));
  }

  @Override
  public void inject(TransferRecordFragment fragment) {
    // Drops the returned fragment; the CanIgnoreReturnValue annotation tells Error Prone not to
    // flag that.
    injectFragment(fragment);
  }

  @CanIgnoreReturnValue
  private TransferRecordFragment injectFragment(TransferRecordFragment instance) {
    // The presenter is set first and the adapter second; both come from scoped providers, so the
    // adapter is the one the presenter was built with.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    TransferRecordFragmentAccessor.setAdapter(instance, adapterProvider.get());
    // The instance passed in, now with both fields set.
    return instance;
  }

  /**
   * Every provider below fails with NullPointerException at get() time when the app component
   * returns null; construction does not check this.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    /**
     * Stored at construction; nothing is queried until get().
     */
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
     // Delegates to provideRxErrorHandler(), so get() and the named method behave the same.
     return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      // Returns the handler unchanged when non-null; a null from the app component throws
      // NullPointerException with this message.
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves AppManager by calling appComponent.appManager() on every get().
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
      // A fresh query per call; if the app component returns different objects, callers see
      // different objects.
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the image loader by reading appComponent.imageLoader() on each get().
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
      // Null from the app component becomes a NullPointerException here, at the first presenter
      // creation.
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves the Application object from appComponent.application().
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
      // Non-null results pass through unchanged.
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Serves IRepositoryManager by calling appComponent.repositoryManager(), feeding only the
   * UserModel factory.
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
      // Each get() queries again; only the DoubleCheck around the UserModel keeps this from being
      // read more than once per component.
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two required inputs until build(); the interface methods forward to the public
   * setters, so both paths share one null check.
   */
  private static final class Builder implements TransferRecordComponent.Builder {
    private BindContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public TransferRecordComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Returns the same builder through the interface type so calls can chain.
      return this.setAppComponent(appComponent);
    }

    @Override
    public TransferRecordComponent.Builder view(BindContract.View2 view) {
      // Forwards to setView(), which does the null check.
      return this.setView(view);
    }

    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // A null argument fails right here, at the setter, rather than later at build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      // Returns this for chaining; calling again replaces the earlier app component.
      return this;
    }

    public Builder setView(BindContract.View2 view) {
      // Null fails here with NullPointerException; a second call overwrites the first view.
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public TransferRecordComponent build() {
      // Fails with IllegalStateException naming the type when view() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, BindContract.View2.class);
      // Runs after the view check, so with both inputs missing the error names BindContract.View2,
      // not AppComponent.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // Every component gets a new module instance, so whatever the module provides is not shared
      // between components.
      return new DaggerTransferRecordComponent(new TransferRecordModule(), appComponent, view);
    }
  }
}
