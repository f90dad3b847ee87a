/*
 * Builds and injects the SetOperatorPresenter for SetOperatorActivity. The builder collects a view
 * and an AppComponent, build() checks that both were given and creates a fresh UserCommonModule,
 * and the constructor wires one provider graph from them. Every later inject() hands the activity
 * the presenter that graph memoizes, so repeated injections from one component share a presenter,
 * while a second component makes its own.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.UserCommonModelFactory;
import com.soltefen.user.di2.UserCommonModule;
import com.soltefen.user.di2.UserCommonUserModelFactory;
import com.soltefen.user.mvp.contract.TeamContract;
import com.soltefen.user.mvp.presenter.SetOperatorPresenter;
import com.soltefen.user.mvp.presenter.SetOperatorPresenterFactory;
import com.soltefen.user.mvp.ui.activity.SetOperatorActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Implements SetOperatorComponent as Dagger would: the presenter and its models are made once per
 * component, the app-wide objects taken from the AppComponent.
 */
public final class DaggerSetOperatorComponent implements SetOperatorComponent {
  private final Provider<SetOperatorPresenter> presenter;

  private DaggerSetOperatorComponent(UserCommonModule module, AppComponent appComponent, TeamContract.View2 view) {
    // One repository-manager provider feeds both model factories below, so both models are built
    // from the same source.
    Provider<IRepositoryManager> repositoryManager = AppComponentProviders.repositoryManager(appComponent);
    // The view becomes a fixed-instance provider, each model factory gets its own DoubleCheck, and
    // the outer DoubleCheck makes the presenter one per component; nothing is created until the
    // first get().
    this.presenter = DoubleCheck.provider(SetOperatorPresenterFactory.create(InstanceFactory.create(view), AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
        AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent),
        DoubleCheck.provider(UserCommonModelFactory.create(module, repositoryManager)),
        DoubleCheck.provider(UserCommonUserModelFactory.create(module, repositoryManager))));
  }

  public static SetOperatorComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SetOperatorActivity activity) {
    // The presenter is built lazily on the first inject(), not at build time.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
  }

  private static final class Builder implements SetOperatorComponent.Builder {
    private TeamContract.View2 view;

    private AppComponent appComponent;

    @Override
    public SetOperatorComponent.Builder view(TeamContract.View2 view) {
      // A null view fails here with NullPointerException rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SetOperatorComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SetOperatorComponent build() {
      // Throws IllegalStateException naming the missing type if view() or appComponent() was never
      // called; the view is checked first.
      Preconditions.checkBuilderRequirement(view, TeamContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetOperatorComponent(new UserCommonModule(), appComponent, view);
    }
  }
}
