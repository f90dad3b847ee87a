/*
 * Builds the object graph for the reward record screen by hand. The Builder collects the view and
 * the AppComponent and rejects a missing one in build. The constructor then wires the providers
 * once, and inject pulls the presenter and adapter from those providers into the activity.
 */
package com.soltefen.user.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.soltefen.user.di2.RewardRecordAdapterFactory;
import com.soltefen.user.di2.RewardRecordListFactory;
import com.soltefen.user.di2.RewardRecordModule;
import com.soltefen.user.di2.RewardRecordUserModelFactory;
import com.soltefen.user.mvp.contract.QrCodeContract;
import com.soltefen.user.mvp.presenter.RewardRecordPresenter;
import com.soltefen.user.mvp.presenter.RewardRecordPresenterFactory;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivityInjector;
import com.soltefen.user.mvp.ui.adapter.RewardRecordAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Implements RewardRecordComponent as Dagger would: the presenter, its model and its list adapter
 * are made once per component, the app-wide objects taken from the AppComponent.
 */
public final class DaggerRewardRecordComponent implements RewardRecordComponent {
  private final Provider<RewardRecordPresenter> presenter;

  private final Provider<RewardRecordAdapter> adapter;

  private DaggerRewardRecordComponent(RewardRecordModule module, AppComponent appComponent, QrCodeContract.View2 view) {
    // This provider asks the AppComponent on every call, but the model built from it is wrapped
    // below so it asks only once.
    Provider<IRepositoryManager> repositoryManager = AppComponentProviders.repositoryManager(appComponent);
    // DoubleCheck makes the list and the adapter single per component, each created on its first
    // get().
    this.adapter = DoubleCheck.provider(RewardRecordAdapterFactory.create(module, DoubleCheck.provider(RewardRecordListFactory.create(module))));
    // The same adapter provider goes to the presenter, so the presenter and the activity share one
    // adapter instance.
    this.presenter = DoubleCheck.provider(RewardRecordPresenterFactory.create(InstanceFactory.create(view), AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
        AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent),
        DoubleCheck.provider(RewardRecordUserModelFactory.create(module, repositoryManager)), adapter));
  }

  public static RewardRecordComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(RewardRecordActivity activity) {
    // The presenter is fetched first. Creating it also creates the adapter, which the next line
    // receives as the same instance.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenter.get());
    RewardRecordActivityInjector.injectAdapter(activity, adapter.get());
  }

  private static final class Builder implements RewardRecordComponent.Builder {
    private QrCodeContract.View2 view;

    private AppComponent appComponent;

    @Override
    public RewardRecordComponent.Builder view(QrCodeContract.View2 view) {
      // Null is rejected as soon as it is set, not first at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public RewardRecordComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RewardRecordComponent build() {
      // Throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, QrCodeContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build gets its own module and so its own single instances.
      return new DaggerRewardRecordComponent(new RewardRecordModule(), appComponent, view);
    }
  }
}
