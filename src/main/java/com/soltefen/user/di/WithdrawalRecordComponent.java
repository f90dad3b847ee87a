/*
 * Activity-scoped Dagger component that injects the withdrawal record activity from
 * WithdrawaRecordModule plus what AppComponent exposes.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.WithdrawaRecordModule;
import com.soltefen.user.mvp.contract.RealNameContract;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = WithdrawaRecordModule.class)
@ActivityScope
public interface WithdrawalRecordComponent {
    void inject(WithdrawalRecordActivity withdrawalRecordActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Binds this RealNameContract.View2 instance unchanged; without it or appComponent, build
         * throws.
         */
        @BindsInstance
        WithdrawalRecordComponent.Builder view(RealNameContract.View2 view);

        WithdrawalRecordComponent.Builder appComponent(AppComponent appComponent);

        WithdrawalRecordComponent build();
    }
}
