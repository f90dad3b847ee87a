/*
 * Implements UserFragmentComponent by wiring Dagger providers by hand so that UserFragment
 * receives a UserPresenter. The builder collects the fragment's AccountContract.View2 and the
 * AppComponent, and build creates a fresh FragmentCommonModule before calling the constructor,
 * which wires a chain of providers. Five thin adapters read app-wide objects from AppComponent on
 * each get, two memoized factories make UserModel and CommonModel from the repository manager, and
 * a memoized presenter factory combines them all. inject then hands the one cached presenter to
 * the fragment through BaseFragment's member injector.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.soltefen.user.di2.FragmentCommonModelFactory;
import com.soltefen.user.di2.FragmentCommonModule;
import com.soltefen.user.di2.FragmentUserModelFactory;
import com.soltefen.user.mvp.contract.AccountContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.presenter.UserPresenterFactory;
import com.soltefen.user.mvp.ui.fragment.UserFragment;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the presenter into {@link UserFragment}.
 */
public final class UserComponent implements UserFragmentComponent {
  /**
   * Wraps the caller's view; InstanceFactory returns that same object on every get.
   */
  private Provider<AccountContract.View2> view;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  /**
   * Holds the AppManager adapter, which only the presenter factory receives; the
   * IRepositoryManager adapter is held in appManagerProvider below.
   */
  private Provider<com.jess.arms.integration.AppManager> repositoryManagerProvider;

  private Provider<com.jess.arms.integration.IRepositoryManager> appManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<CommonModel> commonModelProvider;

  /**
   * Memoized: the first get builds the presenter, and every later get on this component returns
   * that same instance.
   */
  private Provider<UserPresenter> presenterProvider;

  /**
   * Private, so only Builder.build can create the component, after it has checked both required
   * inputs.
   */
  private UserComponent(FragmentCommonModule fragmentCommonModuleParam, com.jess.arms.di.component.AppComponent appComponentParam, AccountContract.View2 viewParam) {

    initialize(fragmentCommonModuleParam, appComponentParam, viewParam);
  }

  public static UserFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory captures the provider fields as they stand at that
   * moment, so the view and AppComponent adapters must be set before the model factories, and both
   * models before the presenter, or null providers would be captured.
   */
  private void initialize(final FragmentCommonModule fragmentCommonModuleParam,
      final com.jess.arms.di.component.AppComponent appComponentParam, final AccountContract.View2 viewParam) {

    this.view = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // DoubleCheck caches the first result, so UserModel and CommonModel are each created once per
    // component, both from the same IRepositoryManager source.
    this.userModelProvider = dagger.internal.DoubleCheck.provider(FragmentUserModelFactory.create(fragmentCommonModuleParam, appManagerProvider));
    this.commonModelProvider = dagger.internal.DoubleCheck.provider(FragmentCommonModelFactory.create(fragmentCommonModuleParam, appManagerProvider));
    // The presenter factory is also wrapped in DoubleCheck, so every inject call on this component
    // shares one presenter.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(UserPresenterFactory.create(view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider, userModelProvider, commonModelProvider));
  }

  @Override
  public void inject(UserFragment fragment) {
    injectFragment(fragment);
  }

  @CanIgnoreReturnValue
  private UserFragment injectFragment(UserFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Each adapter in this group reads its value from AppComponent on every get rather than caching
   * it, and turns a null result into a NullPointerException carrying the message below.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
     return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.appManager(), which only the presenter factory receives.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.repositoryManager(), the source that both model factories draw from.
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
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs; the interface methods delegate to the public setters, so
   * both paths share one null check.
   */
  private static final class Builder implements UserFragmentComponent.Builder {
    private AccountContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public UserFragmentComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      return this.setAppComponent(appComponent);
    }

    @Override
    public UserFragmentComponent.Builder view(AccountContract.View2 view) {
      return this.setView(view);
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(AccountContract.View2 view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserFragmentComponent build() {
      // Throws IllegalStateException naming the missing type if either setter was never called; a
      // null passed to a setter has already been refused there.
      dagger.internal.Preconditions.checkBuilderRequirement(view, AccountContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
      // FragmentCommonModule is created here with no arguments, so callers never supply it and
      // each component gets its own instance.
      return new UserComponent(new FragmentCommonModule(), appComponent, view);
    }
  }
}
