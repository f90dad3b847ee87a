/*
 * Activity-scoped Dagger component that injects the add-withdrawal-mode activity, combining
 * ActivityModelModule bindings with objects exposed by AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.ActivityModelModule;
import com.soltefen.user.mvp.contract.PasswordContract;
import com.soltefen.user.mvp.ui.activity.AddWithdrawalModeActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ActivityModelModule.class)
@ActivityScope
public interface AddWithdrawalModeComponent {
    void inject(AddWithdrawalModeActivity addWithdrawalModeActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Makes the caller's PasswordContract.View2 injectable; both this and appComponent must be
         * set before build, or it throws.
         */
        @BindsInstance
        AddWithdrawalModeComponent.Builder view(PasswordContract.View2 view);

        AddWithdrawalModeComponent.Builder appComponent(AppComponent appComponent);

        AddWithdrawalModeComponent build();
    }
}
