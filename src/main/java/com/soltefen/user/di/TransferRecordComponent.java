/*
 * Fragment-scoped Dagger component that injects the transfer record fragment, drawing on
 * TransferRecordModule and AppComponent.
 */
package com.soltefen.user.di;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.di.component.AppComponent;
import com.soltefen.user.di2.TransferRecordModule;
import com.soltefen.user.mvp.contract.BindContract;
import com.soltefen.user.mvp.ui.fragment.TransferRecordFragment;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = TransferRecordModule.class)
@FragmentScope
public interface TransferRecordComponent {
    void inject(TransferRecordFragment transferRecordFragment);


    @dagger.Component.Builder
    interface Builder {
        /**
         * Binds the supplied BindContract.View2 instance itself; build throws if it or
         * appComponent was never given.
         */
        @BindsInstance
        TransferRecordComponent.Builder view(BindContract.View2 view);

        TransferRecordComponent.Builder appComponent(AppComponent appComponent);

        TransferRecordComponent build();
    }
}
