/*
 * Dagger component for the balance transfer activity; it is activity-scoped and takes bindings
 * from ServiceModelModule and shared objects from AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.ServiceModelModule;
import com.soltefen.user.mvp.contract.ExchangeContract;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ServiceModelModule.class)
@ActivityScope
public interface BalanceTransferComponent {
    void inject(BalanceTransferActivity balanceTransferActivity);


    @dagger.Component.Builder
    interface Builder {
        /**
         * The ExchangeContract.View2 given here is injected unchanged; build rejects a builder
         * that is missing it or appComponent.
         */
        @BindsInstance
        BalanceTransferComponent.Builder view(ExchangeContract.View2 view);

        BalanceTransferComponent.Builder appComponent(AppComponent appComponent);

        BalanceTransferComponent build();
    }
}
