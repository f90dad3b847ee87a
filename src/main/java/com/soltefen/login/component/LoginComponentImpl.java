/*
 * Wires the login screens' presenter and models from a fresh LoginModule, the given view and the
 * app-wide AppComponent. The builder requires both the view and the AppComponent, and build passes
 * them to initialize. That method turns app-level services into providers that query AppComponent
 * on each call, and wraps the models and presenter in DoubleCheck so each is created once per
 * component. The inject methods hand that single presenter to the target activity, and most of
 * them also inject the AppManager.
 */
package com.soltefen.login.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.module.LoginModule;
import com.soltefen.login.module.LoginModuleCommonModelFactory;
import com.soltefen.login.module.LoginModuleLoginModelFactory;
import com.soltefen.login.mvp.contract.LoginContract;
import com.soltefen.login.mvp.model.LoginModel;
import com.soltefen.login.mvp.presenter.LoginPresenter;
import com.soltefen.login.mvp.presenter.LoginPresenterFactory;
import com.soltefen.login.mvp.ui.activity.AccountLoginActivityInjector;
import com.soltefen.login.mvp.ui.activity.LoginActivity;
import com.soltefen.login.mvp.ui.activity.LoginActivityInjector;
import com.soltefen.login.mvp.ui.activity.WxLoginActivity;
import com.soltefen.login.mvp.ui.activity.WxLoginActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class LoginComponentImpl implements LoginComponent {
  /**
   * Kept after construction because the inject methods read the AppManager from it directly.
   */
  private final AppComponent appComponent;

  private Provider<LoginContract.LoginView> loginView;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appManager;

  private Provider<IRepositoryManager> repositoryManager;

  private Provider<CommonModel> commonModel;

  private Provider<LoginModel> loginModel;

  private Provider<LoginPresenter> loginPresenter;

  /**
   * Private, so instances come only from the builder, which has already checked that both
   * arguments are non-null.
   */
  private LoginComponentImpl(LoginModule loginModuleParam, AppComponent appComponentParam, LoginContract.LoginView viewParam) {
    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam, viewParam);

  }

  public static LoginComponent.Builder builder() {
    return new LoginComponentImplBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam,
      final LoginContract.LoginView viewParam) {
    // Wraps the supplied view so the presenter factory receives that exact object on every get.
    this.loginView = InstanceFactory.create(viewParam);
    // These five providers cache nothing; each get asks AppComponent again and throws if it
    // returns null.
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck builds the model on the first get and returns the same instance afterwards. Both
    // models are fed by the same repository manager provider.
    this.commonModel = DoubleCheck.provider(LoginModuleCommonModelFactory.create(loginModuleParam, repositoryManager));
    this.loginModel = DoubleCheck.provider(LoginModuleLoginModelFactory.create(loginModuleParam, repositoryManager));
    // Memoized, so every activity injected through one component instance receives the same
    // presenter. The argument order must match the parameter order of
    // LoginPresenterFactory.create.
    this.loginPresenter =
        DoubleCheck.provider(LoginPresenterFactory.create(
            loginView, rxErrorHandler, application, imageLoader, appManager, commonModel, loginModel));
  }

  @Override
  public void injectWxLoginActivity(WxLoginActivity targetActivity) {
    injectWxLoginActivity2(targetActivity);
  }

  @Override
  public void injectLoginActivity(LoginActivity targetActivity) {
    injectLoginActivity2(targetActivity);
  }

  /**
   * Accepts a LoginActivity, the same type as injectLoginActivity, but injects through
   * AccountLoginActivityInjector.
   */
  @Override
  public void injectAccountLoginActivity(LoginActivity targetActivity) {
    injectAccountLoginActivity2(targetActivity);
  }

  @Override
  public void injectEnterVerifyCodeActivity(LoginActivity targetActivity) {
    injectEnterVerifyCodeActivity2(targetActivity);
  }

  @CanIgnoreReturnValue
  private WxLoginActivity injectWxLoginActivity2(WxLoginActivity instance) {
    // The first presenter get here also creates both models through their memoized providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter.get());
    // Throws a NullPointerException carrying this message if AppComponent returns no AppManager.
    WxLoginActivityInjector.injectAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter.get());
    LoginActivityInjector.injectAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectAccountLoginActivity2(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter.get());
    AccountLoginActivityInjector.injectAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @CanIgnoreReturnValue
  private LoginActivity injectEnterVerifyCodeActivity2(LoginActivity instance) {
    // Unlike the other three inject paths, this one sets only the presenter and no AppManager.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter.get());
    return instance;
  }

  /**
   * Adapts one AppComponent accessor to a Provider; the provide method is called on every get, and
   * a null result fails the null check.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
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
   * Provider for the AppManager, re-fetched from AppComponent on each get.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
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
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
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
   * Collects the view and AppComponent. Each setter rejects null at once, and build throws if
   * either was never set.
   */
  private static final class LoginComponentImplBuilder implements LoginComponent.Builder {
    private AppComponent appComponent;

    private LoginContract.LoginView view;

    @Override
    public LoginComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public LoginComponent.Builder view(LoginContract.LoginView view) {
      return setView(view);
    }

    public LoginComponentImplBuilder setView(LoginContract.LoginView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public LoginComponentImplBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public LoginComponent build() {
      // Fails with an exception naming the missing type when view was never supplied.
      Preconditions.checkBuilderRequirement(view, LoginContract.LoginView.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Every build creates a new LoginModule, so nothing is shared between component instances.
      return new LoginComponentImpl(new LoginModule(), appComponent, view);
    }
  }
}
