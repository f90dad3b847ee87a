/*
 * Builds the dependency graph for Main1Activity. The builder supplies the view and the
 * AppComponent, and small provider classes fetch shared objects from that AppComponent. A
 * CommonModel and a MainPresenter are each created once per component and reused. build requires
 * both inputs, initialize wires every provider in the constructor, and inject then places the
 * presenter into the activity.
 */
package com.meta.games.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.meta.games.di.module.CommonModelModule;
import com.meta.games.di.module.CommonModelModule_Factory;
import com.meta.games.mvp.contract.MainContract;
import com.meta.games.mvp.presenter.MainPresenter;
import com.meta.games.mvp.presenter.MainPresenter_Factory;
import com.meta.games.mvp.ui.activity.Main1Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.armscomponent.commonsdk.model.CommonModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  /**
   * Returns the same view instance that was given to the builder, on every get().
   */
  private Provider<MainContract.View2> mainView;

  private Provider<RxErrorHandler> errorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> appLifecycle;

  private Provider<IRepositoryManager> appManager;

  private Provider<CommonModel> commonModel;

  private Provider<MainPresenter> mainPresenter;

  /**
   * Reached only from Builder.build, which has already rejected a missing view or AppComponent.
   */
  private DaggerMainActivityComponent(
      CommonModelModule commonModelModule, AppComponent appComponent, MainContract.View2 view) {
    initialize(commonModelModule, appComponent, view);
  }

  /**
   * Each call returns a new, empty builder, so every component gets its own cached models and
   * presenter.
   */
  public static MainActivityComponentBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters: commonModel needs appManager, and mainPresenter needs all the other providers.
   * Each provider must therefore be assigned before it is passed to a factory, or the factory
   * would receive null.
   */
  private void initialize(
      final CommonModelModule commonModelModule, final AppComponent appComponent, MainContract.View2 view) {
    this.mainView = InstanceFactory.create(view);
    // These providers keep no cache; each get() asks the AppComponent again and rejects a null
    // result.
    this.errorHandler = new ErrorHandlerProvider(appComponent);
    this.application = new ApplicationProvider(appComponent);
    this.imageLoader = new ImageLoaderProvider(appComponent);
    this.appLifecycle = new AppLifecycleProvider(appComponent);
    this.appManager = new AppManagerProvider(appComponent);
    // DoubleCheck makes the first get() create the CommonModel and every later get() return that
    // same object.
    this.commonModel =
        DoubleCheck.provider(
            CommonModelModule_Factory.create(commonModelModule, appManager));
    // Wrapped the same way, so repeated inject calls on this component share one MainPresenter,
    // created on the first call.
    this.mainPresenter =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                mainView, errorHandler, application, imageLoader, appLifecycle, commonModel));
  }

  @Override
  public void inject(Main1Activity activity) {
    injectMainActivity(activity);
  }

  /**
   * Gets or creates the presenter and passes it to BaseActivity_MembersInjector.injectMPresenter;
   * inject ignores the returned activity.
   */
  private Main1Activity injectMainActivity(Main1Activity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenter.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter returns this so calls can be chained.
   */
  private static final class Builder implements MainActivityComponentBuilder {
    private AppComponent appComponent;

    private MainContract.View2 view;

    @Override
    public MainActivityComponentBuilder appComponent(AppComponent component) {
      return setAppComponent(component);

    }

    @Override
    public MainActivityComponentBuilder view(MainContract.View2 component) {
      return setView(component);

    }

    /**
     * The view is checked before the AppComponent, so a builder missing both reports the view. A
     * new CommonModelModule is made for each component.
     */
    @Override
    public MainActivityComponent build() {
      if (view == null) {
        throw new IllegalStateException(MainContract.View2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(new CommonModelModule(), appComponent, view);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null right away, so build only
     * ever sees inputs that are unset, never ones explicitly set to null.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setView(MainContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Wraps the AppComponent's rxErrorHandler accessor and throws if it returns null; the other
   * nested providers follow the same pattern for their own accessor.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLifecycleProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppLifecycleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the IRepositoryManager that initialize stores in appManager and passes to
   * CommonModelModule_Factory.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
