/*
 * Builds the graph behind TaskComponent and injects TaskFragment with a TaskPresenter. The builder
 * gathers a TaskContract.View2 and an AppComponent, and build() adds a new FragmentModule.
 * initialize() wires the view, four AppComponent services, and two models that FragmentModule
 * produces from the repository manager. TaskModel, ToolModel and the presenter are each wrapped in
 * DoubleCheck, so each is created once and lazily per component instance, and the presenter
 * receives exactly those model instances.
 */
package com.soltefen.task.component;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.soltefen.task.di.module.FragmentModule;
import com.soltefen.task.di.module.FragmentTaskModelFactory;
import com.soltefen.task.di.module.FragmentToolModelFactory;
import com.soltefen.task.mvp.contract.TaskContract;
import com.soltefen.task.mvp.model.TaskModel;
import com.soltefen.task.mvp.presenter.TaskPresenter;
import com.soltefen.task.mvp.presenter.TaskPresenterFactory;
import com.soltefen.task.mvp.ui.fragment.TaskFragment;

import me.jessyan.armscomponent.commonsdk.model.ToolModel;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unused")
public final class DaggerTaskComponent implements TaskComponent {
  private javax.inject.Provider<TaskContract.View2> viewProvider;

  private javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private javax.inject.Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  /**
   * Forwards to AppComponent.repositoryManager(). Both model factories receive this same provider.
   */
  private javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  /**
   * TaskModel and ToolModel below are both scoped to this component: each is created on first
   * request and then reused by every later request.
   */
  private javax.inject.Provider<TaskModel> taskModelProvider;

  private javax.inject.Provider<ToolModel> toolModelProvider;

  private javax.inject.Provider<TaskPresenter> taskPresenterProvider;

  /**
   * FragmentModule comes from build(), which always creates a fresh one, so modules are never
   * shared between components.
   */
  private DaggerTaskComponent(
      FragmentModule fragmentModuleParam,
      AppComponent appComponentParam,
      TaskContract.View2 viewParam) {

    initialize(fragmentModuleParam, appComponentParam, viewParam);
  }

  public static TaskComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final FragmentModule fragmentModuleParam,
      final AppComponent appComponentParam,
      final TaskContract.View2 viewParam) {
    // Assignment order follows dependencies. The model factories need repositoryManagerProvider,
    // and the presenter factory needs the seven providers it is given. Each factory captures the
    // references current when it is created.
    this.viewProvider = dagger.internal.InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    // FragmentModule supplies the TaskModel using the repository manager. DoubleCheck adds
    // thread-safe caching, so the underlying factory is asked at most once per component.
    this.taskModelProvider =
        dagger.internal.DoubleCheck.provider(
            FragmentTaskModelFactory.create(fragmentModuleParam, repositoryManagerProvider));
    // Built the same way from the same module and repository-manager provider but cached
    // separately, so ToolModel and TaskModel are independent single instances within this
    // component.
    this.toolModelProvider =
        dagger.internal.DoubleCheck.provider(
            FragmentToolModelFactory.create(fragmentModuleParam, repositoryManagerProvider));
    // Presenter creation is deferred until inject() first asks for it. At that point both cached
    // models are resolved and passed in.
    this.taskPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            TaskPresenterFactory.create(
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                taskModelProvider,
                toolModelProvider));
  }

  @Override
  public void inject(TaskFragment fragment) {
    injectTaskFragment(fragment);
  }

  @CanIgnoreReturnValue
  private TaskFragment injectTaskFragment(TaskFragment instance) {
    // The first call resolves the whole chain, including repositoryManager() and the other
    // AppComponent getters. A null returned by any of them fails here with NullPointerException.
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters fail fast with NullPointerException on null; build() then checks that neither
   * setter was skipped.
   */
  private static final class Builder implements TaskComponent.Builder {
    private TaskContract.View2 view;

    private AppComponent appComponent;

    @Override
    public Builder view(TaskContract.View2 view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TaskComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was not
      // called.
      dagger.internal.Preconditions.checkBuilderRequirement(view, TaskContract.View2.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTaskComponent(new FragmentModule(), appComponent, view);
    }
  }

  /**
   * All five AppComponent-backed providers below query their getter again on each get() and cache
   * nothing. A null result becomes a NullPointerException with the shown message.
   */
  private static class ApplicationProvider implements javax.inject.Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements javax.inject.Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements javax.inject.Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements javax.inject.Provider<com.jess.arms.integration.AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
