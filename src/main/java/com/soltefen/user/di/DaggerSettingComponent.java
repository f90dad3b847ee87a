/*
 * Builds and injects the SettingPresenter for SettingActivity. The builder takes a view and an
 * AppComponent, build() verifies both and creates a new CommonUserModule, and the constructor
 * links the presenter to memoized user and common models plus app-wide objects. inject() always
 * sets the same presenter for a given component, because its provider is memoized.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.CommonUserCommonModelFactory;
import com.soltefen.user.di2.CommonUserModule;
import com.soltefen.user.di2.CommonUserUserModelFactory;
import com.soltefen.user.mvp.contract.TransLogContract;
import com.soltefen.user.mvp.presenter.SettingPresenter;
import com.soltefen.user.mvp.presenter.SettingPresenterFactory;
import com.soltefen.user.mvp.ui.activity.SettingActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Implements SettingComponent as Dagger would: the presenter and its models are made once per
 * component, the app-wide objects taken from the AppComponent.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private final Provider<SettingPresenter> presenter;

  private DaggerSettingComponent(CommonUserModule module, AppComponent appComponent, TransLogContract.View2 view) {
    // Shared by both model factories, so the user model and the common model read from one
    // repository-manager provider.
    Provider<IRepositoryManager> repositoryManager = AppComponentProviders.repositoryManager(appComponent);
    // Arguments follow the presenter factory's order: view, error handler, application, image
    // loader, app manager, then the user model before the common model; swapping the two model
    // providers would hand each the wrong type.
    this.presenter = DoubleCheck.provider(SettingPresenterFactory.create(InstanceFactory.create(view), AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
        AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent),
        DoubleCheck.provider(CommonUserUserModelFactory.create(module, repositoryManager)),
        DoubleCheck.provider(CommonUserCommonModelFactory.create(module, repositoryManager))));
  }

  public static SettingComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SettingActivity activity) {
    // Only the presenter field is injected; the first call creates it and later calls reuse it.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  private static final class Builder implements SettingComponent.Builder {
    private TransLogContract.View2 view;

    private AppComponent appComponent;

    @Override
    public SettingComponent.Builder view(TransLogContract.View2 view) {
      // Null is rejected immediately with NullPointerException, so build() only ever sees an unset
      // field, never a null value.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SettingComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SettingComponent build() {
      // With neither input set, this view check throws first, so the IllegalStateException names
      // TransLogContract.View2.
      Preconditions.checkBuilderRequirement(view, TransLogContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSettingComponent(new CommonUserModule(), appComponent, view);
    }
  }
}
