/*
 * Assembles what an InviteFriendsActivity needs from an AppComponent and a ShareContract.View2,
 * then injects a presenter and an image loader into it. After the Builder checks both inputs,
 * initialize links AppComponent-backed providers to a ProfileUserModelModule that produces a
 * UserModel for InviteFriendsPresenterFactory. Unlike the provider fields, the AppComponent itself
 * is also kept. injectActivity uses it to fetch the image loader directly. Model and presenter are
 * memoized per component, while AppComponent lookups repeat on every call.
 */
package com.soltefen.user.di;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.ProfileUserModelModule;
import com.soltefen.user.di2.ProvideProfileUserModelFactory;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.model.UserModel;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenter;
import com.soltefen.user.mvp.presenter.InviteFriendsPresenterFactory;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivityInjector;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerInviteFriendsComponent implements InviteFriendsComponent {
  private Provider<ShareContract.View2> view;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<Application> application;

  private Provider<ImageLoader> imageLoader;

  // Typed AppManager and filled from appComponent.appManager(); the name does not match the type,
  // so check the provider class before changing either.
  private Provider<AppManager> lifecycle;

  private Provider<IRepositoryManager> appManager;

  private Provider<UserModel> userModel;

  // DoubleCheck caching makes this presenter a single instance per component, built on the first
  // injectActivity call.
  private Provider<InviteFriendsPresenter> presenter;

  // Retained past initialize only because injectActivity reads the image loader from it directly.
  private final AppComponent appComponent;

  private DaggerInviteFriendsComponent(ProfileUserModelModule profileUserModelModuleParam,
      AppComponent appComponentParam, ShareContract.View2 viewParam) {
    this.appComponent = appComponentParam;
    initialize(profileUserModelModuleParam, appComponentParam, viewParam);
  }

  public static InviteFriendsComponent.Builder builder() {
    return new Builder();
  }

  // Order is required: each factory captures provider fields as they stand. appManager must exist
  // before the user model factory, and userModel before the presenter factory, or a null provider
  // would be passed along.
  private void initialize(final ProfileUserModelModule profileUserModelModuleParam,
      final AppComponent appComponentParam, final ShareContract.View2 viewParam) {
    this.view = InstanceFactory.create(viewParam);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.imageLoader = new ImageLoaderProvider(appComponentParam);
    this.lifecycle = new LifecycleProvider(appComponentParam);
    this.appManager = new AppManagerProvider(appComponentParam);
    // The profile module builds the UserModel from the repository manager; memoized, so later
    // lookups reuse it.
    this.userModel = DoubleCheck.provider(ProvideProfileUserModelFactory.create(profileUserModelModuleParam, appManager));
    this.presenter = DoubleCheck.provider(InviteFriendsPresenterFactory.create(view, rxErrorHandler, application, imageLoader, lifecycle, userModel));
  }

  @Override
  public void inject(InviteFriendsActivity activity) {
    injectActivity(activity);
  }

  // Fills two activity fields: the presenter first, via the base activity injector, then the image
  // loader. A null image loader from the AppComponent aborts injection with NullPointerException
  // after the presenter is already set.
  @CanIgnoreReturnValue
  private InviteFriendsActivity injectActivity(InviteFriendsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    // Bypasses the imageLoader provider field but reaches the same AppComponent.imageLoader()
    // method. The activity and the presenter therefore get whatever that method returns on their
    // separate calls.
    InviteFriendsActivityInjector.injectImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements InviteFriendsComponent.Builder {
    private ShareContract.View2 view;

    private AppComponent appComponent;

    @Override
    public InviteFriendsComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public InviteFriendsComponent.Builder view(ShareContract.View2 view) {
      return setView(view);
    }

    /**
     * Null is refused with NullPointerException at the point of the call.
     */
    public Builder setView(ShareContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Missing view or AppComponent raises IllegalStateException naming the missing type. Each
     * build creates its own ProfileUserModelModule.
     */
    @Override
    public InviteFriendsComponent build() {
      Preconditions.checkBuilderRequirement(view, ShareContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInviteFriendsComponent(new ProfileUserModelModule(), appComponent, view);
    }
  }

  // Forwards to AppComponent.rxErrorHandler() on every get, with no caching and a null check.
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

  // Backs the imageLoader field used by the presenter factory; same uncached forwarding and null
  // check as its siblings.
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

  // Reads repositoryManager() on each get; this is the input to the user model factory.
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
