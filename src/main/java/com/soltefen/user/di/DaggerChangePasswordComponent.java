/*
 * Wires a ChangePasswordActivity to its presenter by building a small object graph from an
 * AppComponent and a SettingsContract.View2. The Builder collects both inputs, then initialize
 * chains providers together. Five thin adapters read shared objects out of the AppComponent. A
 * ChatModelModule turns the repository manager into a UserModel and a CommonModel. All of these
 * feed the presenter factory. The model and presenter providers are cached per component, while
 * the AppComponent-backed adapters query the AppComponent on every get.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ChatModelModule;
import com.soltefen.user.di2.ProvideChatCommonModelFactory;
import com.soltefen.user.di2.ProvideChatUserModelFactory;
import com.soltefen.user.mvp.contract.SettingsContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenter;
import com.soltefen.user.mvp.presenter.ChangePasswordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  // Wraps the view handed to the builder, so every get returns that same object.
  private Provider<SettingsContract.View2> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  // Holds the AppManager read from appComponent.appManager(), despite its name; the next field,
  // appManager, holds the IRepositoryManager from repositoryManager().
  private Provider<AppManager> lifecycle;

  private Provider<IRepositoryManager> appManager;

  private Provider<UserModel> userModel;

  private Provider<CommonModel> commonModel;

  // DoubleCheck-wrapped: the first get builds the presenter, and every later get on this component
  // returns that same instance.
  private Provider<ChangePasswordPresenter> presenter;

  private DaggerChangePasswordComponent(ChatModelModule chatModelModuleParam,
      AppComponent appComponentParam, SettingsContract.View2 viewParam) {
    initialize(chatModelModuleParam, appComponentParam, viewParam);
  }

  public static ChangePasswordComponent.Builder builder() {
    return new Builder();
  }

  // Assignment order matters because each factory call captures the provider fields as they are at
  // that moment. appManager must be set before the two model factories, and both models before the
  // presenter factory. Moving a line earlier would hand a factory a field that is still null.
  private void initialize(final ChatModelModule chatModelModuleParam,
      final AppComponent appComponentParam, final SettingsContract.View2 viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.lifecycle = new LifecycleProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // Memoized, so the module is asked for a UserModel at most once per component, on first use,
    // and that object is reused afterwards.
    this.userModel = DoubleCheck.provider(ProvideChatUserModelFactory.create(chatModelModuleParam, appManager));
    this.commonModel = DoubleCheck.provider(ProvideChatCommonModelFactory.create(chatModelModuleParam, appManager));
    this.presenter = DoubleCheck.provider(ChangePasswordPresenterFactory.create(view, rxErrorHandler, application, imageLoader, lifecycle, userModel, commonModel));
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectActivity(activity);
  }

  // Stores the presenter in the activity's presenter field through the base activity injector.
  // Because presenter is cached, injecting two activities with the same component gives both the
  // same presenter object.
  @CanIgnoreReturnValue
  private ChangePasswordActivity injectActivity(ChangePasswordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private static final class Builder implements ChangePasswordComponent.Builder {
    private SettingsContract.View2 view;

    private AppComponent appComponent;

    @Override
    public ChangePasswordComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public ChangePasswordComponent.Builder view(SettingsContract.View2 view) {
      return setView(view);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here, so a null argument fails at the
     * setter rather than later in build.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(SettingsContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the type if either setter was
     * never called. The ChatModelModule is always created here with its no-argument constructor,
     * so callers never supply one.
     */
    @Override
    public ChangePasswordComponent build() {
      Preconditions.checkBuilderRequirement(view, SettingsContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePasswordComponent(new ChatModelModule(), appComponent, view);
    }
  }

  // Adapts AppComponent.rxErrorHandler() to a Provider with no caching. Each get asks the
  // AppComponent again, and a null answer becomes a NullPointerException carrying the message
  // shown.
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

  // Same uncached pattern as the adapters above, but reading appComponent.appManager(); this is
  // the source of the field named lifecycle.
  private static class LifecycleProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    LifecycleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideLifecycle();
    }

    public AppManager provideLifecycle() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the IRepositoryManager that both model factories receive, fetched from
  // repositoryManager() on each get.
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
}
