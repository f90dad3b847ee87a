/*
 * Builds and injects the SubordinateListPresenter and its list adapter for
 * SubordinateListActivity. The builder takes a view and an AppComponent, build() creates a fresh
 * SubordinateListModule, and the constructor builds a memoized adapter over a memoized list before
 * building the presenter that captures that adapter. inject() sets both fields from the same
 * memoized providers, so the activity and the presenter hold one adapter instance.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.SubordinateListAdapterFactory;
import com.soltefen.user.di2.SubordinateListFactory;
import com.soltefen.user.di2.SubordinateListModule;
import com.soltefen.user.di2.SubordinateUserModelFactory;
import com.soltefen.user.mvp.contract.WithdrawContract;
import com.soltefen.user.mvp.presenter.SubordinateListPresenter;
import com.soltefen.user.mvp.presenter.SubordinateListPresenterFactory;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivityInjector;
import com.soltefen.user.mvp.ui.adapter.SubordinateListAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Implements SubordinateListComponent as Dagger would: the presenter, its model and its list
 * adapter are made once per component, the app-wide objects taken from the AppComponent.
 */
public final class DaggerSubordinateListComponent implements SubordinateListComponent {
  private final Provider<SubordinateListPresenter> presenter;

  /**
   * Kept as a field, unlike the models, because inject() reads it as well as the presenter
   * factory.
   */
  private final Provider<SubordinateListAdapter> adapter;

  private DaggerSubordinateListComponent(SubordinateListModule module, AppComponent appComponent, WithdrawContract.View2 view) {
    // Used only by the user model factory; the list and adapter need nothing from the app
    // component.
    Provider<IRepositoryManager> repositoryManager = AppComponentProviders.repositoryManager(appComponent);
    // Assigned before the presenter because the presenter factory below captures this provider; a
    // DoubleCheck on the list means the adapter is always built on one list.
    this.adapter = DoubleCheck.provider(SubordinateListAdapterFactory.create(module, DoubleCheck.provider(SubordinateListFactory.create(module))));
    // The same adapter provider is passed here and read in inject(), which is what ties the
    // presenter's adapter to the activity's.
    this.presenter = DoubleCheck.provider(SubordinateListPresenterFactory.create(InstanceFactory.create(view), AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
        AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent),
        DoubleCheck.provider(SubordinateUserModelFactory.create(module, repositoryManager)), adapter));
  }

  public static SubordinateListComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SubordinateListActivity activity) {
    // Presenter first, then the adapter; both come from memoized providers, so the order does not
    // change which instances are set.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    // Returns the instance the presenter was built with, because both read the one memoized
    // adapter provider.
    SubordinateListActivityInjector.injectAdapter(activity, adapter.get());
  }

  private static final class Builder implements SubordinateListComponent.Builder {
    private WithdrawContract.View2 view;

    private AppComponent appComponent;

    @Override
    public SubordinateListComponent.Builder view(WithdrawContract.View2 view) {
      // Rejects null here with NullPointerException; a later call replaces the stored view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SubordinateListComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SubordinateListComponent build() {
      // An unset view or app component makes build() throw IllegalStateException naming that type,
      // view first.
      Preconditions.checkBuilderRequirement(view, WithdrawContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubordinateListComponent(new SubordinateListModule(), appComponent, view);
    }
  }
}
