/*
 * Dagger component contract for the account withdrawal activity. It is activity-scoped and uses
 * WithdrawalAccountModule, with AppComponent supplying app-wide objects.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.WithdrawalAccountModule;
import com.soltefen.user.mvp.contract.ProfileContract;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = WithdrawalAccountModule.class)
@ActivityScope
public interface AccountWithdrawalComponent {
    void inject(AccountWithdrawalActivity accountWithdrawalActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * The view passed here is bound as-is for ProfileContract.View2; build throws if it or
         * appComponent was never supplied.
         */
        @BindsInstance
        Builder view(ProfileContract.View2 view);

        AccountWithdrawalComponent.Builder appComponent(AppComponent appComponent);

        AccountWithdrawalComponent build();
    }
}
