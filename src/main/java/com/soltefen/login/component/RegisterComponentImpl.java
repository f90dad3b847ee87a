/*
 * Implements RegisterComponent by setting up one provider per dependency when the component is
 * built, then handing a presenter to each activity it injects. Callers use builder(), set the view
 * and the AppComponent, and call build(), which also creates a fresh LoginFlowModule. Providers
 * backed by AppComponent ask it again on every get(). The two models and the RegisterPresenter are
 * wrapped in DoubleCheck, so each is created once per component instance. Both inject methods
 * write that one presenter into the activity, so a RegisterActivity and a ForgotPasswordActivity
 * injected by the same component share it.
 */
package com.soltefen.login.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.login.module.LoginFlowCommonModelFactory;
import com.soltefen.login.module.LoginFlowLoginModelFactory;
import com.soltefen.login.module.LoginFlowModule;
import com.soltefen.login.mvp.contract.RegisterContract;
import com.soltefen.login.mvp.model.LoginModel;
import com.soltefen.login.mvp.presenter.RegisterPresenter;
import com.soltefen.login.mvp.presenter.RegisterPresenterFactory;
import com.soltefen.login.mvp.ui.activity.ForgotPasswordActivity;
import com.soltefen.login.mvp.ui.activity.RegisterActivity;

import dagger.internal.Preconditions;

import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterComponentImpl implements RegisterComponent {
  /**
   * Wraps the builder's view and returns that same object on every get().
   */
  private javax.inject.Provider<RegisterContract.RegisterView> viewModule;

  /**
   * This provider and the next four delegate to AppComponent on each get() and do no caching of
   * their own.
   */
  private javax.inject.Provider<RxErrorHandler> rxErrorHandler;

  private javax.inject.Provider<Application> application;

  private javax.inject.Provider<ImageLoader> imageLoader;

  private javax.inject.Provider<AppManager> appManager;

  private javax.inject.Provider<IRepositoryManager> repositoryManager;

  /**
   * Cached per component. It is built through LoginFlowModule from repositoryManager on first use.
   */
  private javax.inject.Provider<CommonModel> commonModel;

  private javax.inject.Provider<LoginModel> loginModel;

  /**
   * Cached: the first get() builds the presenter from the seven providers passed to its factory,
   * and later calls return that same instance.
   */
  private javax.inject.Provider<RegisterPresenter> registerPresenter;

  private RegisterComponentImpl(LoginFlowModule loginFlowModuleParam, AppComponent appComponentParam, RegisterContract.RegisterView viewModuleParam) {

    // Every provider is assigned here before any inject method can run, so injection never reads
    // an unset field.
    initialize(loginFlowModuleParam, appComponentParam, viewModuleParam);
  }

  /**
   * The returned builder needs both view(...) and appComponent(...) before build(); otherwise
   * build() throws.
   */
  public static RegisterComponentBuilder builder() {
    return new RegisterComponentImplBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginFlowModule loginFlowModuleParam,
      final AppComponent appComponentParam, final RegisterContract.RegisterView viewModuleParam) {
    this.viewModule = dagger.internal.InstanceFactory.create(viewModuleParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.repositoryManager = new RepositoryManagerProvider(appComponentParam);
    // The LoginFlow factory keeps the repositoryManager provider it is given, which is why
    // repositoryManager must be assigned above this line. DoubleCheck then caches the first
    // CommonModel, in line with the @ActivityScope on the module method.
    this.commonModel =
        dagger.internal.DoubleCheck.provider(
            LoginFlowCommonModelFactory.create(loginFlowModuleParam, repositoryManager));
    this.loginModel =
        dagger.internal.DoubleCheck.provider(
            LoginFlowLoginModelFactory.create(loginFlowModuleParam, repositoryManager));
    // Nothing is built yet. The presenter and both models are created lazily on the first
    // registerPresenter.get(), which happens during injection.
    this.registerPresenter =
        dagger.internal.DoubleCheck.provider(
            RegisterPresenterFactory.create(
                viewModule,
                rxErrorHandler,
                application,
                imageLoader,
                appManager,
                commonModel,
                loginModel));
  }

  @Override
  public void injectRegisterActivity(RegisterActivity activity) {
    injectRegisterMembers(activity);
  }

  @Override
  public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {
    injectForgotPasswordMembers(activity);
  }

  @CanIgnoreReturnValue
  private RegisterActivity injectRegisterMembers(RegisterActivity instance) {
    // Sets the activity's presenter through BaseActivity_MembersInjector. The first injection by
    // this component triggers creation of the presenter and its models.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenter.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ForgotPasswordActivity injectForgotPasswordMembers(ForgotPasswordActivity instance) {
    // Because registerPresenter caches, this is the same presenter instance that a
    // RegisterActivity injected by this component receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenter.get());
    return instance;
  }

  /**
   * Adapts AppComponent.application() to a Provider. The four classes below follow the same
   * pattern for their own AppComponent accessor.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      // If AppComponent returns null, checkNotNull throws a NullPointerException with this message
      // instead of passing null on to the presenter.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.inject.Provider<AppManager> {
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

  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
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

  private static class RepositoryManagerProvider implements javax.inject.Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideRepositoryManager();
    }

    public IRepositoryManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build() rejects an
   * input that was never set.
   */
  private static final class RegisterComponentImplBuilder implements RegisterComponentBuilder {
    private RegisterContract.RegisterView viewModule;

    private AppComponent appComponent;

    @Override
    public RegisterComponentBuilder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public RegisterComponentBuilder view(RegisterContract.RegisterView view) {
      return setViewModule(view);
    }

    public RegisterComponentImplBuilder setViewModule(RegisterContract.RegisterView view) {
      // A null view throws NullPointerException here, at the setter, rather than later in build().
      this.viewModule = Preconditions.checkNotNull(view);
      return this;
    }

    public RegisterComponentImplBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponent build() {
      // Throws IllegalStateException naming the missing type if view(...) or appComponent(...) was
      // never called.
      Preconditions.checkBuilderRequirement(viewModule, RegisterContract.RegisterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new LoginFlowModule is created on every build, so each component has its own module and
      // its own cached models.
      return new RegisterComponentImpl(new LoginFlowModule(), appComponent, viewModule);
    }
  }
}
