/*
 * Builds the dependencies of an IncomeStatisticsFragment from an AppComponent and a
 * TransferContract.View2, then places the resulting presenter into the fragment. The Builder
 * requires both inputs before construction. initialize then links AppComponent-backed providers to
 * a FragmentUserModelModule that yields a UserModel. The UserModel and the view feed
 * IncomeStatisticsPresenterFactory. Only the UserModel and presenter providers are memoized, so
 * one component serves one shared presenter.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.FragmentUserModelModule;
import com.soltefen.user.di2.ProvideFragmentUserModelFactory;
import com.soltefen.user.mvp.contract.TransferContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.IncomeStatisticsPresenter;
import com.soltefen.user.mvp.presenter.IncomeStatisticsPresenterFactory;
import com.soltefen.user.mvp.ui.fragment.IncomeStatisticsFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIncomeStatisticsComponent implements IncomeStatisticsComponent {
  // Provider over the exact view object passed to setView; no copy or new instance is made.
  private Provider<TransferContract.View2> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  private Provider<AppManager> lifecycle;

  // Named appManager but typed IRepositoryManager; this is the dependency the user model factory
  // is built from.
  private Provider<IRepositoryManager> appManager;

  private Provider<UserModel> userModel;

  // Cached with DoubleCheck, so the presenter and, through it, the UserModel are created lazily on
  // the first inject call.
  private Provider<IncomeStatisticsPresenter> presenter;

  private DaggerIncomeStatisticsComponent(FragmentUserModelModule fragmentUserModelModuleParam,
      AppComponent appComponentParam, TransferContract.View2 viewParam) {
    initialize(fragmentUserModelModuleParam, appComponentParam, viewParam);
  }

  public static IncomeStatisticsComponent.Builder builder() {
    return new Builder();
  }

  // Fields are filled in dependency order. appManager precedes userModel, and userModel precedes
  // presenter, because each create call receives the provider objects at that point; any field
  // still unassigned would be passed as null.
  private void initialize(final FragmentUserModelModule fragmentUserModelModuleParam,
      final AppComponent appComponentParam, final TransferContract.View2 viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.lifecycle = new LifecycleProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The module turns the repository manager into a UserModel; memoizing means a second lookup
    // reuses the first model instead of building another.
    this.userModel = DoubleCheck.provider(ProvideFragmentUserModelFactory.create(fragmentUserModelModuleParam, appManager));
    this.presenter = DoubleCheck.provider(IncomeStatisticsPresenterFactory.create(view, rxErrorHandler, application, imageLoader, lifecycle, userModel));
  }

  @Override
  public void inject(IncomeStatisticsFragment fragment) {
    injectFragment(fragment);
  }

  // Uses the fragment variant of the base injector to set the presenter field; presenter.get()
  // here is what first triggers building the model and presenter.
  @CanIgnoreReturnValue
  private IncomeStatisticsFragment injectFragment(IncomeStatisticsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  private static final class Builder implements IncomeStatisticsComponent.Builder {
    private TransferContract.View2 view;

    private AppComponent appComponent;

    @Override
    public IncomeStatisticsComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public IncomeStatisticsComponent.Builder view(TransferContract.View2 view) {
      return setView(view);
    }

    /**
     * Rejects null immediately with NullPointerException; the last successful call wins if the
     * setter is used twice.
     */
    public Builder setView(TransferContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when the view or the AppComponent was never set. Otherwise it
     * creates a fresh FragmentUserModelModule per component, so separate components never share
     * module state.
     */
    @Override
    public IncomeStatisticsComponent build() {
      Preconditions.checkBuilderRequirement(view, TransferContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIncomeStatisticsComponent(new FragmentUserModelModule(), appComponent, view);
    }
  }

  // Each get delegates to AppComponent.rxErrorHandler() without caching, and turns a null result
  // into a NullPointerException.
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

  // Like its siblings, this forwards to the AppComponent on every call, so any caching depends on
  // the AppComponent itself, not this class.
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

  // Source of the appManager field: reads repositoryManager() on each get and rejects null.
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
