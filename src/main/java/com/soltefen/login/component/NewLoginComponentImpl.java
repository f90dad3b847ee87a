/*
 * Wires the new login screen's presenter and models from a fresh LoginDataModule, the given view
 * and the app-wide AppComponent. The builder requires both inputs before build, and initialize
 * then builds the provider graph. App-level services are fetched from AppComponent on every get,
 * while the models and presenter are memoized with DoubleCheck so each exists once per component.
 * injectNewLoginActivity places that presenter and the AppManager into the activity.
 */
package com.soltefen.login.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.module.LoginDataCommonModelFactory;
import com.soltefen.login.module.LoginDataLoginModelFactory;
import com.soltefen.login.module.LoginDataModule;
import com.soltefen.login.mvp.contract.NewLoginContract;
import com.soltefen.login.mvp.model.LoginModel;
import com.soltefen.login.mvp.presenter.NewLoginPresenter;
import com.soltefen.login.mvp.presenter.NewLoginPresenterFactory;
import com.soltefen.login.mvp.ui.activity.NewLoginActivity;
import com.soltefen.login.mvp.ui.activity.NewLoginActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class NewLoginComponentImpl implements NewLoginComponent {
  /**
   * Retained for the AppManager lookup in injectNewLoginActivity2.
   */
  private final AppComponent appComponent;

  private Provider<NewLoginContract.NewLoginView> loginView;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<CommonModel> commonModel;

  private Provider<LoginModel> loginModel;

  private Provider<NewLoginPresenter> presenter;

  /**
   * Reachable only through the builder, which guarantees non-null arguments.
   */
  private NewLoginComponentImpl(LoginDataModule loginDataModuleParam,
      AppComponent appComponentParam, NewLoginContract.NewLoginView viewParam) {
    this.appComponent = appComponentParam;
    initialize(loginDataModuleParam, appComponentParam, viewParam);

  }

  public static NewLoginComponent.Builder builder() {
    return new NewLoginComponentImplBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginDataModule loginDataModuleParam,
      final AppComponent appComponentParam, final NewLoginContract.NewLoginView viewParam) {
    // The presenter factory receives exactly this view instance on every get.
    this.loginView = InstanceFactory.create(viewParam);
    // These providers cache nothing and throw if AppComponent returns null.
    this.rxErrorHandler = new NewLoginRxErrorHandlerProvider(appComponentParam);
    this.application = new NewLoginApplicationProvider(appComponentParam);
    this.imageLoader = new NewLoginImageLoaderProvider(appComponentParam);
    this.appManager = new NewLoginAppManagerProvider(appComponentParam);
    this.repositoryManager = new NewLoginRepositoryManagerProvider(appComponentParam);
    // Memoized, with both models built from the same repository manager provider, so each is
    // created only on its first get.
    this.commonModel = DoubleCheck.provider(LoginDataCommonModelFactory.create(loginDataModuleParam, repositoryManager));
    this.loginModel = DoubleCheck.provider(LoginDataLoginModelFactory.create(loginDataModuleParam, repositoryManager));
    // Memoized presenter whose factory arguments must follow NewLoginPresenterFactory.create's
    // parameter order.
    this.presenter =
        DoubleCheck.provider(NewLoginPresenterFactory.create(
            loginView, rxErrorHandler, application, imageLoader, appManager, commonModel, loginModel));
  }

  @Override
  public void injectNewLoginActivity(NewLoginActivity targetActivity) {
    injectNewLoginActivity2(targetActivity);
  }

  @CanIgnoreReturnValue
  private NewLoginActivity injectNewLoginActivity2(NewLoginActivity instance) {
    // The first get creates the presenter and both models; later injections through this component
    // reuse them.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    // Throws a NullPointerException with this message if AppComponent yields no AppManager.
    NewLoginActivityInjector.injectAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Delegates to AppComponent on every get and fails the null check on a null result.
   */
  private static class NewLoginRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    NewLoginRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }

    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-fetches the AppManager from AppComponent on each get.
   */
  private static class NewLoginAppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    NewLoginAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideAppManager();
    }

    public AppManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewLoginImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    NewLoginImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewLoginApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    NewLoginApplicationProvider(AppComponent appComponent) {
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

  private static class NewLoginRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    NewLoginRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null immediately, and build throws if either value was never given.
   */
  private static final class NewLoginComponentImplBuilder implements NewLoginComponent.Builder {
    private AppComponent appComponent;

    private NewLoginContract.NewLoginView view;

    @Override
    public NewLoginComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public NewLoginComponent.Builder view(NewLoginContract.NewLoginView view) {
      return setView(view);
    }

    public NewLoginComponentImplBuilder setView(NewLoginContract.NewLoginView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public NewLoginComponentImplBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public NewLoginComponent build() {
      // Throws, naming the missing type, when no view was set.
      Preconditions.checkBuilderRequirement(view, NewLoginContract.NewLoginView.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Each build creates a new LoginDataModule, so component instances share no models or
      // presenter.
      return new NewLoginComponentImpl(new LoginDataModule(), appComponent, view);
    }
  }
}
