/*
 * Declares the Dagger graph for RewardVideoAdActivity, from which DaggerRewardVideoComponent is
 * generated.
 */
package com.soltefen.ad_sigmob.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.ad_sigmob.di.module.AdCsjModule;
import com.soltefen.ad_sigmob.mvp.contract.RewardVideoContract;
import com.soltefen.ad_sigmob.mvp.ui.activity.RewardVideoAdActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped, so model and presenter live as long as this component; everything else is drawn
 * from the AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = {AdCsjModule.class}
)
public interface RewardVideoComponent {

  // Sets the activity's presenter; calls on the same component share one presenter.
  void inject(RewardVideoAdActivity activity);

  @Component.Builder
  interface RewardVideoComponentBuilder {
    /**
     * Binding the view directly lets the presenter receive it without any module method.
     */
    @BindsInstance
    RewardVideoComponent.RewardVideoComponentBuilder view(RewardVideoContract.View2 view);

    /**
     * Required: build fails if this was never set.
     */
    RewardVideoComponent.RewardVideoComponentBuilder appComponent(AppComponent appComponent);

    RewardVideoComponent build();
  }
}
