/*
 * Activity-scoped Dagger component that injects the balance record activity from BalanceModule
 * plus the objects AppComponent exposes.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.BalanceModule;
import com.soltefen.user.mvp.contract.RewardContract;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = BalanceModule.class)
@ActivityScope
public interface BalanceRecordComponent {
    void inject(BalanceRecordActivity balanceRecordActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Supplies the RewardContract.View2 instance that module bindings can request; it is
         * required before build, and so is appComponent.
         */
        @BindsInstance
        BalanceRecordComponent.Builder view(RewardContract.View2 view);

        BalanceRecordComponent.Builder appComponent(AppComponent appComponent);

        BalanceRecordComponent build();
    }
}
