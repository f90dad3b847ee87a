/*
 * Declares the Dagger graph for InviteFriendsActivity. The builder takes the activity's
 * ShareContract.View2 and the app-wide AppComponent, and inject then fills the activity's injected
 * fields from ProfileUserModelModule bindings scoped to the activity.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.soltefen.user.di2.ProfileUserModelModule;
import com.soltefen.user.mvp.contract.ShareContract;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dagger component that injects {@link InviteFriendsActivity}.
 */
@ActivityScope
@Component(
  modules = ProfileUserModelModule.class,
  dependencies = {
      com.jess.arms.di.component.AppComponent.class
  }
)
public interface InviteFriendsComponent {
  void inject(InviteFriendsActivity activity);

  @Component.Builder
  interface Builder  {
    @BindsInstance
    InviteFriendsComponent.Builder view(ShareContract.View2 view);

    InviteFriendsComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent);

    /**
     * Dagger's builder throws if view or appComponent was not set before this call.
     */
    InviteFriendsComponent build();
  }
}
