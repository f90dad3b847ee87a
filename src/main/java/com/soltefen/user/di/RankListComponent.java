/*
 * Declares the Dagger graph for RankListActivity. The builder receives an AboutContract.View2 and
 * the AppComponent, and inject fills the activity from RankModule bindings under activity scope.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di2.RankModule;
import com.soltefen.user.mvp.contract.AboutContract;
import com.soltefen.user.mvp.ui.activity.RankListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects {@link RankListActivity}.
 */
@ActivityScope
@Component(
  modules = RankModule.class,
  dependencies = {
      com.jess.arms.di.component.AppComponent.class
  }
)
public interface RankListComponent {
  void inject(RankListActivity activity);

  @Component.Builder
  interface Builder  {
    @BindsInstance
    RankListComponent.Builder view(AboutContract.View2 view);

    /**
     * Supplies the dependency component whose exposed objects RankModule's providers can use.
     */
    RankListComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    RankListComponent build();
  }
}
