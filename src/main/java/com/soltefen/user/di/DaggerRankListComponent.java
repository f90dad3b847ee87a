/*
 * Builds the graph behind a RankListActivity from an AppComponent and an AboutContract.View2. The
 * Builder checks both inputs. initialize then uses a RankModule to create a UserModel, a rank list
 * and an adapter over that list, and feeds them with AppComponent-backed providers into
 * RankListPresenterFactory. Model, list, adapter and presenter are each memoized, so one component
 * holds one of each. The activity and presenter therefore share the adapter injected into the
 * activity.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.RankListAdapterFactory;
import com.soltefen.user.di2.RankListFactory;
import com.soltefen.user.di2.RankModule;
import com.soltefen.user.di2.RankUserModelFactory;
import com.soltefen.user.mvp.contract.AboutContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.model.entity.Rank;
import com.soltefen.user.mvp.presenter.RankListPresenter;
import com.soltefen.user.mvp.presenter.RankListPresenterFactory;
import com.soltefen.user.mvp.ui.activity.RankListActivity;
import com.soltefen.user.mvp.ui.activity.RankListActivityInjector;
import com.soltefen.user.mvp.ui.adapter.RankListAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRankListComponent implements RankListComponent {
  private Provider<AboutContract.View2> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  // Holds the AppManager from appComponent.appManager(); the field named appManager holds the
  // IRepositoryManager instead.
  private Provider<AppManager> lifecycle;

  private Provider<IRepositoryManager> appManager;

  private Provider<UserModel> userModel;

  // One List of Rank per component, created by the module on first use and then reused.
  private Provider<List<Rank>> rankList;

  // Memoized, so the adapter injected into the activity is the same object the presenter factory
  // receives through this provider.
  private Provider<RankListAdapter> adapter;

  private Provider<RankListPresenter> presenter;

  private DaggerRankListComponent(RankModule rankModuleParam, AppComponent appComponentParam,
      AboutContract.View2 viewParam) {
    initialize(rankModuleParam, appComponentParam, viewParam);
  }

  public static RankListComponent.Builder builder() {
    return new Builder();
  }

  // Order of assignments is a dependency order. appManager comes before userModel, rankList before
  // adapter, and userModel and adapter before presenter, since each create call captures provider
  // fields as they are then. Reordering would pass null providers.
  private void initialize(final RankModule rankModuleParam, final AppComponent appComponentParam,
      final AboutContract.View2 viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.lifecycle = new LifecycleProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    this.userModel = DoubleCheck.provider(RankUserModelFactory.create(rankModuleParam, appManager));
    this.rankList = DoubleCheck.provider(RankListFactory.create(rankModuleParam));
    // Receives the cached rankList provider, so the adapter is always bound to the single list
    // this component creates.
    this.adapter = DoubleCheck.provider(RankListAdapterFactory.create(rankModuleParam, rankList));
    this.presenter = DoubleCheck.provider(RankListPresenterFactory.create(view, rxErrorHandler, application, imageLoader, lifecycle, userModel, adapter));
  }

  @Override
  public void inject(RankListActivity activity) {
    injectActivity(activity);
  }

  // presenter.get() runs first and, on the first call, builds the adapter through the presenter
  // factory. adapter.get() then returns that cached adapter, so the activity and presenter end up
  // holding the same adapter instance.
  @CanIgnoreReturnValue
  private RankListActivity injectActivity(RankListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    RankListActivityInjector.injectAdapter(instance, adapter.get());
    return instance;
  }

  private static final class Builder implements RankListComponent.Builder {
    private AboutContract.View2 view;

    private AppComponent appComponent;

    @Override
    public RankListComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public RankListComponent.Builder view(AboutContract.View2 view) {
      return setView(view);
    }

    /**
     * Throws NullPointerException on null so a bad view is caught at the call site.
     */
    public Builder setView(AboutContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are mandatory; a missing one raises IllegalStateException with the type's name.
     * A new RankModule is created for every component.
     */
    @Override
    public RankListComponent build() {
      Preconditions.checkBuilderRequirement(view, AboutContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRankListComponent(new RankModule(), appComponent, view);
    }
  }

  // Uncached forwarding to AppComponent.rxErrorHandler(); null becomes a NullPointerException with
  // the message given.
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

  // Backs the lifecycle field by calling appComponent.appManager() on every get.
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

  // Backs the appManager field with repositoryManager(), which the rank user model factory
  // consumes.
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
