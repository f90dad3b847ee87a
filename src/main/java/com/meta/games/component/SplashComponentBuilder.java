/*
 * Implements SplashActivityComponent. The builder collects the splash view and the AppComponent,
 * and initialize wires providers for AppComponent objects plus a CommonModel, a MainModel and a
 * SplashPresenter, each created once. inject then places the presenter and an image loader into
 * SplashActivity. Both models draw on the same IRepositoryManager provider, and the presenter is
 * created on the first inject and reused for later ones through the same component.
 */
package com.meta.games.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.meta.games.di.module.ModelModule;
import com.meta.games.di.module.ModelModule_CommonModelFactory;
import com.meta.games.di.module.ModelModule_MainModelFactory;
import com.meta.games.mvp.contract.SplashContract;
import com.meta.games.mvp.model.MainModel;
import com.meta.games.mvp.presenter.SplashPresenter;
import com.meta.games.mvp.presenter.SplashPresenter_Factory;
import com.meta.games.mvp.ui.activity.SplashActivity;
import com.meta.games.mvp.ui.activity.SplashActivityInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashComponentBuilder implements SplashActivityComponent {
  /**
   * Hands back the exact view passed to the builder on each get().
   */
  private Provider<SplashContract.View2> splashContractViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<Application> applicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appLifecycleProvider;

  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<CommonModel> commonModelProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Kept as a field because injectSplashActivity reads appComponent.imageLoader() directly instead of going
   * through imageLoaderProvider.
   */
  private final AppComponent appComponent;

  /**
   * Called only from Builder.build after both inputs were checked; appComponent is assigned here
   * because initialize does not set it.
   */
  private SplashComponentBuilder(
      ModelModule moduleModule, AppComponent appComponent, SplashContract.View2 view) {
    this.appComponent = appComponent;
    initialize(moduleModule, appComponent, view);
  }

  public static SplashActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: appManagerProvider comes before both model
   * factories, and every input comes before SplashPresenter_Factory, which takes seven providers
   * in a fixed positional order.
   */
  private void initialize(
      final ModelModule moduleModule, final AppComponent appComponent, SplashContract.View2 view) {
    this.splashContractViewProvider = InstanceFactory.create(view);
    // These five providers keep no cache; each get() calls the matching AppComponent accessor
    // again and throws if it returns null.
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appLifecycleProvider = new AppLifecycleProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // DoubleCheck makes the first get() create the CommonModel and every later get() reuse it.
    this.commonModelProvider =
        DoubleCheck.provider(ModelModule_CommonModelFactory.create(moduleModule, appManagerProvider));
    // The MainModel is cached the same way and is built from the same appManagerProvider as the
    // CommonModel.
    this.mainModelProvider =
        DoubleCheck.provider(ModelModule_MainModelFactory.create(moduleModule, appManagerProvider));
    // Also cached, so one SplashPresenter serves every inject on this component. The argument
    // order must match the factory's parameter order, because the types alone do not separate
    // them.
    this.splashPresenterProvider =
        DoubleCheck.provider(
            SplashPresenter_Factory.create(
                splashContractViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appLifecycleProvider,
                commonModelProvider,
                mainModelProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Sets the presenter first, then the image loader. The loader is fetched again on every call and
   * null-checked, so a null loader throws before it reaches the activity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    SplashActivityInjector.injectImageLoader(
        instance,
        Preconditions.checkNotNull(
            appComponent.imageLoader(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the view and the AppComponent; setters return this for chaining.
   */
  private static final class Builder implements SplashActivityComponentBuilder {
    private SplashContract.View2 view;

    private AppComponent appComponent;

    @Override
    public SplashActivityComponentBuilder appComponent(AppComponent component) {
      return setAppComponent(component);

    }

    @Override
    public SplashActivityComponentBuilder view(SplashContract.View2 component) {
      return setView(component);

    }

    /**
     * The view is checked before the AppComponent, so a builder missing both reports the view.
     * Each component gets a new ModelModule.
     */
    @Override
    public SplashActivityComponent build() {
      if (view == null) {
        throw new IllegalStateException(SplashContract.View2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentBuilder(new ModelModule(), appComponent, view);
    }
    /**
     * Null is rejected here immediately, so build only has to detect inputs that were never set.
     */
    public Builder setView(SplashContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Supplies the AppManager that initialize stores as appLifecycleProvider for the presenter.
   */
  private static class AppLifecycleProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppLifecycleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only SplashPresenter_Factory; the activity's own loader is fetched separately during
   * injection.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager stored as appManagerProvider, the one input both model
   * factories depend on.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the RxErrorHandler passed to the presenter, re-read from the AppComponent on each
   * get().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
