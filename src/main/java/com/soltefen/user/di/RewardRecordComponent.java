/*
 * Declares the Dagger graph for RewardRecordActivity. The builder takes a QrCodeContract.View2 and
 * the AppComponent, and inject fills the activity from RewardRecordModule bindings; scoped
 * bindings live as long as this component.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di2.RewardRecordModule;
import com.soltefen.user.mvp.contract.QrCodeContract;
import com.soltefen.user.mvp.ui.activity.RewardRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects {@link RewardRecordActivity}.
 */
@ActivityScope
@Component(
  modules = RewardRecordModule.class,
  dependencies = {
      com.jess.arms.di.component.AppComponent.class
  }
)
public interface RewardRecordComponent {
  void inject(RewardRecordActivity activity);

  @Component.Builder
  interface Builder  {
    /**
     * The bound view becomes injectable into RewardRecordModule's providers.
     */
    @BindsInstance
    RewardRecordComponent.Builder view(QrCodeContract.View2 view);

    RewardRecordComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    RewardRecordComponent build();
  }
}
